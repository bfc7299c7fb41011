/*
 * Returns MyCouriersReceiveFragment.access$3600 applied to the held fragment and the Integer
 * argument, in the same way as MyCouriersCountMapper does for the other fragment.
 */
package com.user.view.fragment;

final class MyCouriersReceiveCountMapper implements rx.b.e {
  private final MyCouriersReceiveFragment fragment;

  private MyCouriersReceiveCountMapper(MyCouriersReceiveFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.e create(MyCouriersReceiveFragment fragment) {
    return new MyCouriersReceiveCountMapper(fragment);
  }

  @Override
  public Object call(Object arg) {
    return MyCouriersReceiveFragment.access$3600(fragment, (java.lang.Integer) arg);
  }
}
