/*
 * Turns a click on a View into a call of HomeFragment.access$3600 with the fragment captured at
 * create and the clicked view, so one listener can be attached to several views.
 */
package com.user.view.fragment;

import android.view.View;

final class HomeFragmentViewClickForwarder3600 implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeFragmentViewClickForwarder3600(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeFragmentViewClickForwarder3600(fragment);
  }

  @Override
  public void onClick(View view) {
    HomeFragment.access$3600(this.fragment, view);
  }
}
