/*
 * Passes each animation Start callback to HomeFragment$7.access$3400 with the owner fixed at
 * create time, so the owner stays reachable while the animator holds this listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragment7StartForwarder3400 implements AnimationListener.Start {
  private final HomeFragment$7 owner;

  private HomeFragment7StartForwarder3400(HomeFragment$7 owner) {
    this.owner = owner;
  }

  public static AnimationListener.Start create(HomeFragment$7 owner) {
    return new HomeFragment7StartForwarder3400(owner);
  }

  @Override
  public void onStart() {
    HomeFragment$7.access$3400(this.owner);
  }
}
