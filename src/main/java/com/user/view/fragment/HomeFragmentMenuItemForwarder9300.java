/*
 * Passes each menu item click to HomeFragment.access$9300 for the fragment given to create, and
 * returns its boolean without changing it.
 */
package com.user.view.fragment;

import android.view.MenuItem;

final class HomeFragmentMenuItemForwarder9300 implements android.support.v7.widget.ay.b {
  private final HomeFragment fragment;

  private HomeFragmentMenuItemForwarder9300(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v7.widget.ay.b create(HomeFragment fragment) {
    return new HomeFragmentMenuItemForwarder9300(fragment);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return HomeFragment.access$9300(this.fragment, item);
  }
}
