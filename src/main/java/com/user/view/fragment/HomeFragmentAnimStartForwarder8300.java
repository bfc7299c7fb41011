/*
 * Forwards the animation library's Start callback to HomeFragment.access$8300 for the fragment
 * passed to create, and each create call gives a new, independent listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimStartForwarder8300 implements AnimationListener.Start {
  private final HomeFragment fragment;

  private HomeFragmentAnimStartForwarder8300(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Start create(HomeFragment fragment) {
    return new HomeFragmentAnimStartForwarder8300(fragment);
  }

  @Override
  public void onStart() {
    HomeFragment.access$8300(this.fragment);
  }
}
