/*
 * Hands each Long that reaches this Action1 to HomeFragment.access$6400 with the fragment bound in
 * create, and a non-Long value fails the cast first.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentLongForwarder6400 implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentLongForwarder6400(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeFragment fragment) {
    return new HomeFragmentLongForwarder6400(fragment);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$6400(this.fragment, (Long)value);
  }
}
