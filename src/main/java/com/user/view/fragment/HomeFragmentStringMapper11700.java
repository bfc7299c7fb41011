/*
 * Maps each String through the static HomeFragment.access$11700 and returns its result as the
 * mapped value, using one shared stateless instance.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class HomeFragmentStringMapper11700 implements Func1 {
  private static final HomeFragmentStringMapper11700 INSTANCE = new HomeFragmentStringMapper11700();

  private HomeFragmentStringMapper11700() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return HomeFragment.access$11700((String)value);
  }
}
