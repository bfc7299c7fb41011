/*
 * Holds no state, so one shared instance forwards every Throwable to the static
 * PerfectAddressToFragment.access$5400.
 */
package com.user.view.fragment;

final class PerfectAddressToErrorAction implements rx.b.b {
  private static final PerfectAddressToErrorAction instance = new PerfectAddressToErrorAction();

  private PerfectAddressToErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$5400((Throwable) arg);
  }
}
