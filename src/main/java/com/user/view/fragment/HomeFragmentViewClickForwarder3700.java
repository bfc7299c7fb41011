/*
 * Turns a click on a View into a call of HomeFragment.access$3700, passing the captured fragment
 * and the view that was clicked, which lets the handler tell views apart.
 */
package com.user.view.fragment;

import android.view.View;

final class HomeFragmentViewClickForwarder3700 implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeFragmentViewClickForwarder3700(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeFragmentViewClickForwarder3700(fragment);
  }

  @Override
  public void onClick(View view) {
    HomeFragment.access$3700(this.fragment, view);
  }
}
