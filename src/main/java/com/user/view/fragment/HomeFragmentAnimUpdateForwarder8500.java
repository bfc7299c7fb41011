/*
 * Relays each Update callback, with the animated View and its float value, to
 * HomeFragment.access$8500 for the fragment captured by create. The listener stores no value
 * between calls, so each update is handled on its own.
 */
package com.user.view.fragment;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimUpdateForwarder8500 implements AnimationListener.Update {
  private final HomeFragment fragment;

  private HomeFragmentAnimUpdateForwarder8500(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AnimationListener.Update create(HomeFragment fragment) {
    return new HomeFragmentAnimUpdateForwarder8500(fragment);
  }

  @Override
  public void update(View view, float value) {
    HomeFragment.access$8500(this.fragment, view, value);
  }
}
