/*
 * Maps each Boolean in an Rx stream through HomeFragment.access$4400 with the fragment captured at
 * create, and returns that method's result unchanged as the mapped value.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class HomeFragmentBooleanMapper4400 implements Func1 {
  private final HomeFragment fragment;

  private HomeFragmentBooleanMapper4400(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(HomeFragment fragment) {
    return new HomeFragmentBooleanMapper4400(fragment);
  }

  @Override
  public Object call(Object value) {
    return HomeFragment.access$4400(this.fragment, (Boolean)value);
  }
}
