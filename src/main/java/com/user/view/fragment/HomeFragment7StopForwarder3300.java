/*
 * Forwards each animation Stop callback to HomeFragment$7.access$3300 on the owner given to
 * create, and keeps no state other than that owner.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragment7StopForwarder3300 implements AnimationListener.Stop {
  private final HomeFragment$7 owner;

  private HomeFragment7StopForwarder3300(HomeFragment$7 owner) {
    this.owner = owner;
  }

  public static AnimationListener.Stop create(HomeFragment$7 owner) {
    return new HomeFragment7StopForwarder3300(owner);
  }

  @Override
  public void onStop() {
    HomeFragment$7.access$3300(this.owner);
  }
}
