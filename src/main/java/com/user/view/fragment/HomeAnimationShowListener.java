/*
 * A viewanimator start callback that calls HomeFragment.onShowAnimationStart with the fragment
 * captured by create; each create call builds a fresh listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeAnimationShowListener implements AnimationListener.Start {
  private final HomeFragment fragment;

  private HomeAnimationShowListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Start create(HomeFragment fragment) {
    return new HomeAnimationShowListener(fragment);
  }

  @Override public void onStart() {
    HomeFragment.onShowAnimationStart(fragment);
  }
}
