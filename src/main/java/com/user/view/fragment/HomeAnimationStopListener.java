/*
 * A viewanimator stop callback that calls HomeFragment.onAnimationStop with the fragment captured
 * by create; each create call builds a fresh listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeAnimationStopListener implements AnimationListener.Stop {
  private final HomeFragment fragment;

  private HomeAnimationStopListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Stop create(HomeFragment fragment) {
    return new HomeAnimationStopListener(fragment);
  }

  @Override public void onStop() {
    HomeFragment.onAnimationStop(fragment);
  }
}
