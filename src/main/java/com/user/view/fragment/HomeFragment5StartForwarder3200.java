/*
 * Turns the animation library's Start callback into a call of HomeFragment$5.access$3200 on the
 * owner captured by create, so each start of the animation reaches that owner.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragment5StartForwarder3200 implements AnimationListener.Start {
  private final HomeFragment$5 owner;

  private HomeFragment5StartForwarder3200(HomeFragment$5 owner) {
    this.owner = owner;
  }

  public static AnimationListener.Start create(HomeFragment$5 owner) {
    return new HomeFragment5StartForwarder3200(owner);
  }

  @Override
  public void onStart() {
    HomeFragment$5.access$3200(this.owner);
  }
}
