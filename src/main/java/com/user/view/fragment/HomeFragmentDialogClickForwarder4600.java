/*
 * Handles a dialog button click by calling the static HomeFragment.access$4600 with the
 * InputMethodManager and EditText captured at create, then the dialog and the which value for the
 * pressed button. The captured pair is passed with the InputMethodManager first, the reverse of
 * the order in HomeFragmentCheckedChangeForwarder4700.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HomeFragmentDialogClickForwarder4600 implements DialogInterface.OnClickListener {
  private final InputMethodManager inputMethodManager;
  private final EditText editText;

  private HomeFragmentDialogClickForwarder4600(InputMethodManager inputMethodManager, EditText editText) {
    this.inputMethodManager = inputMethodManager;
    this.editText = editText;
  }

  public static DialogInterface.OnClickListener create(InputMethodManager inputMethodManager, EditText editText) {
    return new HomeFragmentDialogClickForwarder4600(inputMethodManager, editText);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeFragment.access$4600(this.inputMethodManager, this.editText, dialog, which);
  }
}
