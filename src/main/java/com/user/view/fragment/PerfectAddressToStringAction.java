/*
 * Hands each String to access$3800 on the PerfectAddressToFragment held since creation. A
 * non-String argument throws ClassCastException at the cast.
 */
package com.user.view.fragment;

final class PerfectAddressToStringAction implements rx.b.b {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToStringAction(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToStringAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$3800(fragment, (java.lang.String) arg);
  }
}
