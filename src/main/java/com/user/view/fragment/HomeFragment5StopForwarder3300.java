/*
 * Sends each Stop callback from the animation library to HomeFragment$5.access$3300 on the
 * captured owner, and holds that owner reference for as long as the listener is kept.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragment5StopForwarder3300 implements AnimationListener.Stop {
  private final HomeFragment$5 owner;

  private HomeFragment5StopForwarder3300(HomeFragment$5 owner) {
    this.owner = owner;
  }

  public static AnimationListener.Stop create(HomeFragment$5 owner) {
    return new HomeFragment5StopForwarder3300(owner);
  }

  @Override
  public void onStop() {
    HomeFragment$5.access$3300(this.owner);
  }
}
