/*
 * A dialog button listener that hands the fragment, the two strings captured by create, and the
 * dialog and button index to HomeFragment.onDialogClick.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeDialogClickListener implements DialogInterface.OnClickListener {
  private final HomeFragment fragment;

  /**
   * Both strings are fixed at creation and passed unchanged on every click, first then second.
   */
  private final String first;

  private final String second;

  private HomeDialogClickListener(HomeFragment fragment, String first, String second) {
    this.fragment = fragment;
    this.first = first;
    this.second = second;
  }

  public static DialogInterface.OnClickListener create(HomeFragment fragment, String first, String second) {
    return new HomeDialogClickListener(fragment, first, second);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    HomeFragment.onDialogClick(fragment, first, second, dialog, which);
  }
}
