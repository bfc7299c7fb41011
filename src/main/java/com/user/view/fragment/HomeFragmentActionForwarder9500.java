/*
 * Runs HomeFragment.access$9500 on the fragment bound at create whenever this Rx Action0 is
 * invoked, and takes no argument from the caller.
 */
package com.user.view.fragment;

import rx.functions.Action0;

final class HomeFragmentActionForwarder9500 implements Action0 {
  private final HomeFragment fragment;

  private HomeFragmentActionForwarder9500(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(HomeFragment fragment) {
    return new HomeFragmentActionForwarder9500(fragment);
  }

  @Override
  public void call() {
    HomeFragment.access$9500(this.fragment);
  }
}
