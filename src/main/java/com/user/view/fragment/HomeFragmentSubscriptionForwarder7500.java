/*
 * Casts each value passed to call to rx.k and hands it, with the fragment captured at create, to
 * HomeFragment.access$7500, and any other type fails with ClassCastException.
 */
package com.user.view.fragment;

import rx.e_2;

final class HomeFragmentSubscriptionForwarder7500 implements e_2.a {
  private final HomeFragment fragment;

  private HomeFragmentSubscriptionForwarder7500(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static e_2.a create(HomeFragment fragment) {
    return new HomeFragmentSubscriptionForwarder7500(fragment);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$7500(this.fragment, (rx.k)value);
  }
}
