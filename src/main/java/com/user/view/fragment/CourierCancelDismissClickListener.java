/*
 * Dialog button listener that forwards the dialog and button index to the static
 * CourierCancelFragment2.dismissDialog.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class CourierCancelDismissClickListener implements DialogInterface.OnClickListener {
  /**
   * It holds no state, so one shared instance serves every dialog.
   */
  private static final CourierCancelDismissClickListener INSTANCE = new CourierCancelDismissClickListener();

  private CourierCancelDismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CourierCancelFragment2.dismissDialog(dialog, which);
  }
}
