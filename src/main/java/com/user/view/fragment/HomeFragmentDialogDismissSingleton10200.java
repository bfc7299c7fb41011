/*
 * Routes a dialog click, passing the dialog and which value only, to the static
 * HomeFragment.access$10200. Because it keeps no fields, one eagerly created instance is shared
 * through getInstance.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class HomeFragmentDialogDismissSingleton10200 implements DialogInterface.OnClickListener {
  private static final HomeFragmentDialogDismissSingleton10200 INSTANCE = new HomeFragmentDialogDismissSingleton10200();

  private HomeFragmentDialogDismissSingleton10200() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeFragment.access$10200(dialog, which);
  }
}
