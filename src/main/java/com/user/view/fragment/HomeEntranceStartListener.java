/*
 * A viewanimator start callback that calls HomeFragment.onEntranceStartAnimation with the fragment
 * captured by create; each create call builds a fresh listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeEntranceStartListener implements AnimationListener.Start {
  private final HomeFragment fragment;

  private HomeEntranceStartListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Start create(HomeFragment fragment) {
    return new HomeEntranceStartListener(fragment);
  }

  @Override public void onStart() {
    HomeFragment.onEntranceStartAnimation(fragment);
  }
}
