/*
 * Sends each menu item click to HomeFragment.access$10600 on the fragment bound at create, and
 * passes that method's boolean result straight back to the caller.
 */
package com.user.view.fragment;

import android.view.MenuItem;

final class HomeFragmentMenuItemForwarder10600 implements android.support.v7.widget.ay.b {
  private final HomeFragment fragment;

  private HomeFragmentMenuItemForwarder10600(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v7.widget.ay.b create(HomeFragment fragment) {
    return new HomeFragmentMenuItemForwarder10600(fragment);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return HomeFragment.access$10600(this.fragment, item);
  }
}
