/*
 * Sends a dialog click, meaning just the dialog and which value, to the static
 * HomeFragment.access$8200. Because nothing is captured, getInstance hands out the same eagerly
 * created instance on every call.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeFragmentDialogClickSingleton8200 implements DialogInterface.OnClickListener {
  private static final HomeFragmentDialogClickSingleton8200 INSTANCE = new HomeFragmentDialogClickSingleton8200();

  private HomeFragmentDialogClickSingleton8200() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeFragment.access$8200(dialog, which);
  }
}
