/*
 * Dialog button listener that forwards the dialog and button index to the static
 * CourierDetailsFragment2.cancelDialog.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class CourierDetailsCancelClickListener implements DialogInterface.OnClickListener {
  /**
   * It is stateless, so one shared instance is reused for every dialog.
   */
  private static final CourierDetailsCancelClickListener INSTANCE = new CourierDetailsCancelClickListener();

  private CourierDetailsCancelClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CourierDetailsFragment2.cancelDialog(dialog, which);
  }
}
