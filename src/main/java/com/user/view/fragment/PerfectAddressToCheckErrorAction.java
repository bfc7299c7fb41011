/*
 * Sends a Throwable to access$3900 on the held PerfectAddressToFragment. Unlike the shared
 * PerfectAddressTo error singletons, this action needs the fragment instance.
 */
package com.user.view.fragment;

final class PerfectAddressToCheckErrorAction implements rx.b.b {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToCheckErrorAction(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToCheckErrorAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$3900(fragment, (Throwable) arg);
  }
}
