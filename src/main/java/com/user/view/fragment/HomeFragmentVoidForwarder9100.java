/*
 * Forwards each Void emission, always null since Void has no usable instances, to
 * HomeFragment.access$9100 with the fragment captured at create.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentVoidForwarder9100 implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentVoidForwarder9100(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeFragment fragment) {
    return new HomeFragmentVoidForwarder9100(fragment);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$9100(this.fragment, (Void)value);
  }
}
