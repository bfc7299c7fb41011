/*
 * Hands each Integer to access$3300 on the MyCouriersFragment2 held since creation. A non-Integer
 * argument throws ClassCastException at the cast.
 */
package com.user.view.fragment;

final class MyCouriersStatusAction implements rx.b.b {
  private final MyCouriersFragment2 fragment;

  private MyCouriersStatusAction(MyCouriersFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyCouriersFragment2 fragment) {
    return new MyCouriersStatusAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyCouriersFragment2.access$3300(fragment, (java.lang.Integer) arg);
  }
}
