/*
 * Sends each clicked MenuItem to HomeFragment.access$7700 with the captured fragment, and the
 * value returned to the menu is exactly what that method returns.
 */
package com.user.view.fragment;

import android.view.MenuItem;

final class HomeFragmentMenuItemForwarder7700 implements android.support.v7.widget.ay.b {
  private final HomeFragment fragment;

  private HomeFragmentMenuItemForwarder7700(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v7.widget.ay.b create(HomeFragment fragment) {
    return new HomeFragmentMenuItemForwarder7700(fragment);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return HomeFragment.access$7700(this.fragment, item);
  }
}
