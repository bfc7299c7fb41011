/*
 * Unlike MyWalletCancelDialogListener, this listener keeps the MyWalletFragment2 instance. On each
 * click it passes that fragment, the dialog and the which value to access$3200.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class MyWalletConfirmDialogListener implements DialogInterface.OnClickListener {
  private final MyWalletFragment2 fragment;

  private MyWalletConfirmDialogListener(MyWalletFragment2 fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(MyWalletFragment2 fragment) {
    return new MyWalletConfirmDialogListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MyWalletFragment2.access$3200(fragment, dialog, which);
  }
}
