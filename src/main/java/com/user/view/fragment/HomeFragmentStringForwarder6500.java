/*
 * Delivers each String arriving at this Action1 to HomeFragment.access$6500 with the fragment
 * fixed at create, and a non-String value fails the cast before the call.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentStringForwarder6500 implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentStringForwarder6500(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeFragment fragment) {
    return new HomeFragmentStringForwarder6500(fragment);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$6500(this.fragment, (String)value);
  }
}
