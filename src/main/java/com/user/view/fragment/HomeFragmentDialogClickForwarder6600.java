/*
 * Passes a dialog click to HomeFragment.access$6600 along with the fragment and a String chosen at
 * create, so one handler can be wired to dialogs built with different text.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeFragmentDialogClickForwarder6600 implements DialogInterface.OnClickListener {
  private final HomeFragment fragment;
  private final String text;

  private HomeFragmentDialogClickForwarder6600(HomeFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  public static DialogInterface.OnClickListener create(HomeFragment fragment, String text) {
    return new HomeFragmentDialogClickForwarder6600(fragment, text);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeFragment.access$6600(this.fragment, this.text, dialog, which);
  }
}
