/*
 * Maps an Integer by calling MyCouriersReceiveFragment.access$3700 with the held fragment and
 * returning that result, in the same way as MyCouriersIdMapper.
 */
package com.user.view.fragment;

final class MyCouriersReceiveIdMapper implements rx.b.e {
  private final MyCouriersReceiveFragment fragment;

  private MyCouriersReceiveIdMapper(MyCouriersReceiveFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.e create(MyCouriersReceiveFragment fragment) {
    return new MyCouriersReceiveIdMapper(fragment);
  }

  @Override
  public Object call(Object arg) {
    return MyCouriersReceiveFragment.access$3700(fragment, (java.lang.Integer) arg);
  }
}
