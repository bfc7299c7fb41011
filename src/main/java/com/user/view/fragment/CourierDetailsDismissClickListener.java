/*
 * Dialog button listener that forwards the dialog and button index to the static
 * CourierDetailsFragment2.dismissDialog.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class CourierDetailsDismissClickListener implements DialogInterface.OnClickListener {
  /**
   * It holds no fields, so a single shared instance is enough.
   */
  private static final CourierDetailsDismissClickListener INSTANCE = new CourierDetailsDismissClickListener();

  private CourierDetailsDismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CourierDetailsFragment2.dismissDialog(dialog, which);
  }
}
