/*
 * Dialog button listener that keeps the list and text field given to create and, on click, passes
 * them with the dialog and button index to onReasonConfirmed.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.List;

final class CourierDetailsReasonClickListener implements DialogInterface.OnClickListener {
  private final CourierDetailsFragment2 fragment;

  /**
   * Raw List held by reference, so any changes made to it before the click are passed along.
   */
  private final List list;

  private final EditText input;

  private CourierDetailsReasonClickListener(CourierDetailsFragment2 fragment, List list,
      EditText input) {
    this.fragment = fragment;
    this.list = list;
    this.input = input;
  }

  public static DialogInterface.OnClickListener create(CourierDetailsFragment2 fragment,
      List list, EditText input) {
    return new CourierDetailsReasonClickListener(fragment, list, input);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onReasonConfirmed(list, input, dialog, which);
  }
}
