/*
 * Sends a dialog button click to HomeFragment.access$7400 with the fragment, a List and an
 * EditText captured at create. The List is held by reference, so items added or removed before the
 * click are visible to the handler.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.List;

final class HomeFragmentDialogClickForwarder7400 implements DialogInterface.OnClickListener {
  private final HomeFragment fragment;
  private final List list;
  private final EditText editText;

  private HomeFragmentDialogClickForwarder7400(HomeFragment fragment, List list, EditText editText) {
    this.fragment = fragment;
    this.list = list;
    this.editText = editText;
  }

  public static DialogInterface.OnClickListener create(HomeFragment fragment, List list, EditText editText) {
    return new HomeFragmentDialogClickForwarder7400(fragment, list, editText);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeFragment.access$7400(this.fragment, this.list, this.editText, dialog, which);
  }
}
