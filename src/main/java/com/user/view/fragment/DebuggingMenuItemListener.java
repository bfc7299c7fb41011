/*
 * Menu item listener for the android.support.v7.widget.ay.b callback that delegates each click to
 * onMenuItemSelected on the DebuggingFragment given to create.
 */
package com.user.view.fragment;

import android.view.MenuItem;

final class DebuggingMenuItemListener implements android.support.v7.widget.ay.b {
  private final DebuggingFragment fragment;

  private DebuggingMenuItemListener(DebuggingFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v7.widget.ay.b create(DebuggingFragment fragment) {
    return new DebuggingMenuItemListener(fragment);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
      // The fragment's boolean is returned unchanged.
      return fragment.onMenuItemSelected(item);
  }
}
