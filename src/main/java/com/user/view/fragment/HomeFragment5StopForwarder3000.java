/*
 * Turns the animation library's Stop callback into a call of HomeFragment$5.access$3000 for the
 * owner given to create, and each create call builds a separate listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragment5StopForwarder3000 implements AnimationListener.Stop {
  private final HomeFragment$5 owner;

  private HomeFragment5StopForwarder3000(HomeFragment$5 owner) {
    this.owner = owner;
  }

  public static AnimationListener.Stop create(HomeFragment$5 owner) {
    return new HomeFragment5StopForwarder3000(owner);
  }

  @Override
  public void onStop() {
    HomeFragment$5.access$3000(this.owner);
  }
}
