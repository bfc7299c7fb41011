/*
 * Routes each Integer to MyCouriersFragment2.access$3700 with the held fragment and returns that
 * call's result as the mapped value.
 */
package com.user.view.fragment;

final class MyCouriersIdMapper implements rx.b.e {
  private final MyCouriersFragment2 fragment;

  private MyCouriersIdMapper(MyCouriersFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.e create(MyCouriersFragment2 fragment) {
    return new MyCouriersIdMapper(fragment);
  }

  @Override
  public Object call(Object arg) {
    return MyCouriersFragment2.access$3700(fragment, (java.lang.Integer) arg);
  }
}
