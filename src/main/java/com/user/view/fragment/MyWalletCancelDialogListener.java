/*
 * Dialog click listener that holds no fragment, so one shared instance passes the dialog and the
 * clicked button's which value to the static MyWalletFragment2.access$3000.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class MyWalletCancelDialogListener implements DialogInterface.OnClickListener {
  private static final MyWalletCancelDialogListener instance = new MyWalletCancelDialogListener();

  private MyWalletCancelDialogListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MyWalletFragment2.access$3000(dialog, which);
  }
}
