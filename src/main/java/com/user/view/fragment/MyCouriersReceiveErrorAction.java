/*
 * Sends a Throwable to access$3400 on the MyCouriersReceiveFragment held since creation. A null
 * argument is passed on as null, because the cast accepts it.
 */
package com.user.view.fragment;

final class MyCouriersReceiveErrorAction implements rx.b.b {
  private final MyCouriersReceiveFragment fragment;

  private MyCouriersReceiveErrorAction(MyCouriersReceiveFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyCouriersReceiveFragment fragment) {
    return new MyCouriersReceiveErrorAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyCouriersReceiveFragment.access$3400(fragment, (Throwable) arg);
  }
}
