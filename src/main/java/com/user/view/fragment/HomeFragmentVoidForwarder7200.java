/*
 * Forwards each Void emission, which can only be null, to HomeFragment.access$7200 with the bound
 * fragment, so only the arrival of the event carries meaning.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentVoidForwarder7200 implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentVoidForwarder7200(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeFragment fragment) {
    return new HomeFragmentVoidForwarder7200(fragment);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$7200(this.fragment, (Void)value);
  }
}
