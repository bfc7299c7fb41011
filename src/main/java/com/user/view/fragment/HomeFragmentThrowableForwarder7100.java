/*
 * Forwards each Throwable given to this Action1 to HomeFragment.access$7100 together with the
 * fragment bound at create, so that fragment can act on the failure.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentThrowableForwarder7100 implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentThrowableForwarder7100(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeFragment fragment) {
    return new HomeFragmentThrowableForwarder7100(fragment);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$7100(this.fragment, (Throwable)value);
  }
}
