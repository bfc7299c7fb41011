/*
 * A view click listener that passes the fragment captured by create and the clicked view to
 * HomeFragment.onToolbarClick.
 */
package com.user.view.fragment;

import android.view.View;

final class HomeToolbarClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeToolbarClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeToolbarClickListener(fragment);
  }

  @Override public void onClick(View view) {
    HomeFragment.onToolbarClick(fragment, view);
  }
}
