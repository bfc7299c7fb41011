/*
 * One shared stateless instance forwards every Throwable to the static
 * PerfectAddressToFragment.access$4600.
 */
package com.user.view.fragment;

final class PerfectAddressToListErrorAction implements rx.b.b {
  private static final PerfectAddressToListErrorAction instance = new PerfectAddressToListErrorAction();

  private PerfectAddressToListErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$4600((Throwable) arg);
  }
}
