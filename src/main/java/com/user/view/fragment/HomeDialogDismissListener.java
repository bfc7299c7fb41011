/*
 * A dialog button listener bound to one HomeFragment that passes the fragment, the dialog and the
 * clicked button index to HomeFragment.onDialogDismiss.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeDialogDismissListener implements DialogInterface.OnClickListener {
  private final HomeFragment fragment;

  private HomeDialogDismissListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(HomeFragment fragment) {
    return new HomeDialogDismissListener(fragment);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    HomeFragment.onDialogDismiss(fragment, dialog, which);
  }
}
