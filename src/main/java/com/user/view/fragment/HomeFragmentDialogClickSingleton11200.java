/*
 * Forwards only the dialog and which value of a click to the static HomeFragment.access$11200.
 * With no captured state, one eagerly built instance is shared by every caller.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeFragmentDialogClickSingleton11200 implements DialogInterface.OnClickListener {
  private static final HomeFragmentDialogClickSingleton11200 INSTANCE = new HomeFragmentDialogClickSingleton11200();

  private HomeFragmentDialogClickSingleton11200() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeFragment.access$11200(dialog, which);
  }
}
