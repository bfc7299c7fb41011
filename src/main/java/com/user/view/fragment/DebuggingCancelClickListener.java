/*
 * Dialog button listener that forwards the dialog and button index to the static
 * DebuggingFragment.cancelDialog.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class DebuggingCancelClickListener implements DialogInterface.OnClickListener {
  /**
   * It has no fields, so one shared instance serves every dialog.
   */
  private static final DebuggingCancelClickListener INSTANCE = new DebuggingCancelClickListener();

  private DebuggingCancelClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DebuggingFragment.cancelDialog(dialog, which);
  }
}
