/*
 * Bundles the fragment, an InputMethodManager, an EditText, a RadioGroup and a View captured at
 * create, and forwards them with the clicked dialog and which value to HomeFragment.access$5500.
 * Each create call captures a fresh set, so one dialog's listener works only on the views it was
 * built with.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

final class HomeFragmentDialogClickForwarder5500 implements DialogInterface.OnClickListener {
  private final HomeFragment fragment;
  private final InputMethodManager inputMethodManager;
  private final EditText editText;
  private final RadioGroup radioGroup;
  private final View view;

  private HomeFragmentDialogClickForwarder5500(HomeFragment fragment, InputMethodManager inputMethodManager, EditText editText, RadioGroup radioGroup, View view) {
    this.fragment = fragment;
    this.inputMethodManager = inputMethodManager;
    this.editText = editText;
    this.radioGroup = radioGroup;
    this.view = view;
  }

  public static DialogInterface.OnClickListener create(HomeFragment fragment, InputMethodManager inputMethodManager, EditText editText, RadioGroup radioGroup, View view) {
    return new HomeFragmentDialogClickForwarder5500(fragment, inputMethodManager, editText, radioGroup, view);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The five captured values come first and the two click values last, and all seven must line
    // up with the parameters of access$5500.
    HomeFragment.access$5500(this.fragment, this.inputMethodManager, this.editText, this.radioGroup, this.view, dialog, which);
  }
}
