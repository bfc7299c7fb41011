/*
 * Delivers each LoginOutBus event received by this Rx Action1 to HomeFragment.access$6000 on the
 * bound fragment, and a value of any other type fails the cast with ClassCastException.
 */
package com.user.view.fragment;

import com.user.bus.LoginOutBus;

import rx.functions.Action1;

final class HomeFragmentLoginOutForwarder6000 implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentLoginOutForwarder6000(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeFragment fragment) {
    return new HomeFragmentLoginOutForwarder6000(fragment);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$6000(this.fragment, (LoginOutBus)value);
  }
}
