/*
 * Turns each animation Stop callback into a call of HomeFragment.access$4800 on the fragment bound
 * by create, with no other state kept between calls.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimStopForwarder4800 implements AnimationListener.Stop {
  private final HomeFragment fragment;

  private HomeFragmentAnimStopForwarder4800(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Stop create(HomeFragment fragment) {
    return new HomeFragmentAnimStopForwarder4800(fragment);
  }

  @Override
  public void onStop() {
    HomeFragment.access$4800(this.fragment);
  }
}
