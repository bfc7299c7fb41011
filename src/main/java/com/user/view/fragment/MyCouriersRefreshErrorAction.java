/*
 * Stateless, so a single shared instance forwards every Throwable to the static
 * MyCouriersFragment2.access$3500.
 */
package com.user.view.fragment;

final class MyCouriersRefreshErrorAction implements rx.b.b {
  private static final MyCouriersRefreshErrorAction instance = new MyCouriersRefreshErrorAction();

  private MyCouriersRefreshErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    MyCouriersFragment2.access$3500((Throwable) arg);
  }
}
