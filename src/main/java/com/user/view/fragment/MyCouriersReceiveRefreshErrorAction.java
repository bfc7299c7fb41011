/*
 * Keeps no state, so one shared instance forwards every Throwable to the static
 * MyCouriersReceiveFragment.access$3500.
 */
package com.user.view.fragment;

final class MyCouriersReceiveRefreshErrorAction implements rx.b.b {
  private static final MyCouriersReceiveRefreshErrorAction instance = new MyCouriersReceiveRefreshErrorAction();

  private MyCouriersReceiveRefreshErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    MyCouriersReceiveFragment.access$3500((Throwable) arg);
  }
}
