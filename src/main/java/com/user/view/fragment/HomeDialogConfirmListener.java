/*
 * A stateless dialog button listener that forwards the dialog and the button index to
 * HomeFragment.onDialogConfirm; every getInstance call returns the same static instance.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeDialogConfirmListener implements DialogInterface.OnClickListener {
  private static final HomeDialogConfirmListener instance = new HomeDialogConfirmListener();

  private HomeDialogConfirmListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    HomeFragment.onDialogConfirm(dialog, which);
  }
}
