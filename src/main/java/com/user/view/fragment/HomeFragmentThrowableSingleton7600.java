/*
 * Passes each Throwable to the static HomeFragment.access$7600, which takes no fragment, so one
 * eagerly created instance is shared by all callers.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentThrowableSingleton7600 implements Action1 {
  private static final HomeFragmentThrowableSingleton7600 INSTANCE = new HomeFragmentThrowableSingleton7600();

  private HomeFragmentThrowableSingleton7600() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$7600((Throwable)value);
  }
}
