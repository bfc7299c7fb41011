/*
 * Maps each Boolean in an Rx stream through the static HomeFragment.access$4200, which needs no
 * fragment, so one shared instance serves every caller.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class HomeFragmentBooleanMapper4200 implements Func1 {
  private static final HomeFragmentBooleanMapper4200 INSTANCE = new HomeFragmentBooleanMapper4200();

  private HomeFragmentBooleanMapper4200() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return HomeFragment.access$4200((Boolean)value);
  }
}
