/*
 * A view click listener that passes the fragment captured by create and the clicked view to
 * HomeFragment.onViewClick.
 */
package com.user.view.fragment;

import android.view.View;

final class HomeViewClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeViewClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeViewClickListener(fragment);
  }

  @Override public void onClick(View view) {
    HomeFragment.onViewClick(fragment, view);
  }
}
