/*
 * Relays each Update callback from the animation library to HomeFragment.access$5300, passing the
 * animated View and its current float value along with the fragment bound in create. Nothing is
 * cached, and each update call goes straight through.
 */
package com.user.view.fragment;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimUpdateForwarder5300 implements AnimationListener.Update {
  private final HomeFragment fragment;

  private HomeFragmentAnimUpdateForwarder5300(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Update create(HomeFragment fragment) {
    return new HomeFragmentAnimUpdateForwarder5300(fragment);
  }

  @Override
  public void update(View view, float value) {
    HomeFragment.access$5300(this.fragment, view, value);
  }
}
