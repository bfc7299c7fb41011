/*
 * Passes each Integer to access$3300 on the MyCouriersReceiveFragment held since creation. The
 * call returns nothing, so any effect happens inside the fragment.
 */
package com.user.view.fragment;

final class MyCouriersReceiveStatusAction implements rx.b.b {
  private final MyCouriersReceiveFragment fragment;

  private MyCouriersReceiveStatusAction(MyCouriersReceiveFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyCouriersReceiveFragment fragment) {
    return new MyCouriersReceiveStatusAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyCouriersReceiveFragment.access$3300(fragment, (java.lang.Integer) arg);
  }
}
