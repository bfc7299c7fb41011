/*
 * Dialog button listener that forwards the dialog and button index to the static
 * DebuggingFragment.dismissDialog.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class DebuggingDismissClickListener implements DialogInterface.OnClickListener {
  /**
   * It is stateless, so one shared instance is reused.
   */
  private static final DebuggingDismissClickListener INSTANCE = new DebuggingDismissClickListener();

  private DebuggingDismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DebuggingFragment.dismissDialog(dialog, which);
  }
}
