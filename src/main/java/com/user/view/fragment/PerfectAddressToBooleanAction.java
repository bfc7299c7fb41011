/*
 * Passes each Boolean to access$3700 on the PerfectAddressToFragment held since creation. A null
 * argument reaches the fragment as a null Boolean.
 */
package com.user.view.fragment;

final class PerfectAddressToBooleanAction implements rx.b.b {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToBooleanAction(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToBooleanAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$3700(fragment, (java.lang.Boolean) arg);
  }
}
