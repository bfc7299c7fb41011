/*
 * A viewanimator stop callback that calls HomeFragment.onExitStop with the fragment captured by
 * create, using a fresh listener for each create.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeExitStopListener implements AnimationListener.Stop {
  private final HomeFragment fragment;

  private HomeExitStopListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Stop create(HomeFragment fragment) {
    return new HomeExitStopListener(fragment);
  }

  @Override public void onStop() {
    HomeFragment.onExitStop(fragment);
  }
}
