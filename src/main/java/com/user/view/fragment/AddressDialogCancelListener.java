/*
 * Stateless dialog button callback that forwards the dialog and button id to the static
 * AddressFragment2.onDeleteCancelled. It keeps no fragment reference, so one shared instance
 * serves all dialogs.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class AddressDialogCancelListener
    implements DialogInterface.OnClickListener {
  private static final AddressDialogCancelListener instance = new AddressDialogCancelListener();

  private AddressDialogCancelListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AddressFragment2.onDeleteCancelled(dialog, which);
  }
}
