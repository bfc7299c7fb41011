/*
 * Turns each animation Stop callback into a call of HomeFragment.access$10300 on the fragment
 * captured at create, which stays referenced while the listener is registered.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimStopForwarder10300 implements AnimationListener.Stop {
  private final HomeFragment fragment;

  private HomeFragmentAnimStopForwarder10300(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Stop create(HomeFragment fragment) {
    return new HomeFragmentAnimStopForwarder10300(fragment);
  }

  @Override
  public void onStop() {
    HomeFragment.access$10300(this.fragment);
  }
}
