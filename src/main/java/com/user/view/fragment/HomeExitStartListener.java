/*
 * A viewanimator start callback that calls HomeFragment.onExitStart with the fragment captured by
 * create; each create call builds a fresh listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeExitStartListener implements AnimationListener.Start {
  private final HomeFragment fragment;

  private HomeExitStartListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Start create(HomeFragment fragment) {
    return new HomeExitStartListener(fragment);
  }

  @Override public void onStart() {
    HomeFragment.onExitStart(fragment);
  }
}
