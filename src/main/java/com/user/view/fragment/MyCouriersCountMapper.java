/*
 * Maps an Integer by calling MyCouriersFragment2.access$3600 with the held fragment and returning
 * that result unchanged, so the fragment decides the mapped value.
 */
package com.user.view.fragment;

final class MyCouriersCountMapper implements rx.b.e {
  private final MyCouriersFragment2 fragment;

  private MyCouriersCountMapper(MyCouriersFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.e create(MyCouriersFragment2 fragment) {
    return new MyCouriersCountMapper(fragment);
  }

  @Override
  public Object call(Object arg) {
    return MyCouriersFragment2.access$3600(fragment, (java.lang.Integer) arg);
  }
}
