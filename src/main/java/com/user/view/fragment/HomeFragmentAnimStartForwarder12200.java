/*
 * Forwards the animation library's Start callback to HomeFragment.access$12200 for the fragment
 * captured by create, so the fragment stays strongly referenced while the animator holds the
 * listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimStartForwarder12200 implements AnimationListener.Start {
  private final HomeFragment fragment;

  private HomeFragmentAnimStartForwarder12200(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Start create(HomeFragment fragment) {
    return new HomeFragmentAnimStartForwarder12200(fragment);
  }

  @Override
  public void onStart() {
    HomeFragment.access$12200(this.fragment);
  }
}
