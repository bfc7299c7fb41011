/*
 * Routes each Throwable to access$3300 on the PerfectAddressFromFragment held since creation, so
 * each action object belongs to one fragment.
 */
package com.user.view.fragment;

final class PerfectAddressFromErrorAction implements rx.b.b {
  private final PerfectAddressFromFragment fragment;

  private PerfectAddressFromErrorAction(PerfectAddressFromFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressFromFragment fragment) {
    return new PerfectAddressFromErrorAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressFromFragment.access$3300(fragment, (Throwable) arg);
  }
}
