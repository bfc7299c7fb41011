/*
 * Passes each String emitted to this Action1 to the static HomeFragment.access$11600, which needs
 * no fragment, so one shared instance is used.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentStringForwarder11600 implements Action1 {
  private static final HomeFragmentStringForwarder11600 INSTANCE = new HomeFragmentStringForwarder11600();

  private HomeFragmentStringForwarder11600() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$11600((String)value);
  }
}
