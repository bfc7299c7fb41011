/*
 * Dialog button listener that keeps the list and text field it was created with and, on click,
 * passes them with the dialog and button index to onReasonConfirmed.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.List;

final class CourierCancelReasonClickListener implements DialogInterface.OnClickListener {
  private final CourierCancelFragment2 fragment;

  /**
   * Raw List stored by reference as given, so its element type is not fixed here.
   */
  private final List list;

  private final EditText input;

  private CourierCancelReasonClickListener(CourierCancelFragment2 fragment, List list,
      EditText input) {
    this.fragment = fragment;
    this.list = list;
    this.input = input;
  }

  public static DialogInterface.OnClickListener create(CourierCancelFragment2 fragment, List list,
      EditText input) {
    return new CourierCancelReasonClickListener(fragment, list, input);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onReasonConfirmed(list, input, dialog, which);
  }
}
