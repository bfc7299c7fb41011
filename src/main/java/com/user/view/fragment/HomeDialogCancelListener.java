/*
 * A stateless dialog button listener that forwards the dialog and the button index to
 * HomeFragment.onDialogCancel; every getInstance call returns the same static instance.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeDialogCancelListener implements DialogInterface.OnClickListener {
  private static final HomeDialogCancelListener instance = new HomeDialogCancelListener();

  private HomeDialogCancelListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    HomeFragment.onDialogCancel(dialog, which);
  }
}
