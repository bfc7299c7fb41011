/*
 * Routes each menu item click to HomeFragment.access$10000 for the captured fragment and returns
 * that method's boolean unchanged, so the menu receives the handler's own answer as the click
 * result.
 */
package com.user.view.fragment;

import android.view.MenuItem;

final class HomeFragmentMenuItemForwarder10000 implements android.support.v7.widget.ay.b {
  private final HomeFragment fragment;

  private HomeFragmentMenuItemForwarder10000(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v7.widget.ay.b create(HomeFragment fragment) {
    return new HomeFragmentMenuItemForwarder10000(fragment);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return HomeFragment.access$10000(this.fragment, item);
  }
}
