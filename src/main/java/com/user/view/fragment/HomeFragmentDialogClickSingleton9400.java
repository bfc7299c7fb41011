/*
 * Hands a dialog click to the static HomeFragment.access$9400 with only the dialog and which
 * value. No state is captured, so a single instance built at class load is reused.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeFragmentDialogClickSingleton9400 implements DialogInterface.OnClickListener {
  private static final HomeFragmentDialogClickSingleton9400 INSTANCE = new HomeFragmentDialogClickSingleton9400();

  private HomeFragmentDialogClickSingleton9400() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeFragment.access$9400(dialog, which);
  }
}
