/*
 * A Func1 bound to one HomeFragment that casts each incoming value to Integer and returns
 * HomeFragment.toIntegerResult for that fragment and value.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class HomeIntegerMapper implements Func1 {
  private final HomeFragment fragment;

  private HomeIntegerMapper(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(HomeFragment fragment) {
    return new HomeIntegerMapper(fragment);
  }

  @Override public Object call(Object value) {
    return HomeFragment.toIntegerResult(fragment, (java.lang.Integer) value);
  }
}
