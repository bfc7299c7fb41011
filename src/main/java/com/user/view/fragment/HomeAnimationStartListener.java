/*
 * A viewanimator start callback that calls HomeFragment.onEntranceStart with the fragment captured
 * by create; each create call builds a fresh listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeAnimationStartListener implements AnimationListener.Start {
  private final HomeFragment fragment;

  private HomeAnimationStartListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Start create(HomeFragment fragment) {
    return new HomeAnimationStartListener(fragment);
  }

  @Override public void onStart() {
    HomeFragment.onEntranceStart(fragment);
  }
}
