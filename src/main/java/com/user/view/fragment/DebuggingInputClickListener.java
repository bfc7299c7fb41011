/*
 * Dialog button listener that keeps the text field given to create and, on click, passes it with
 * the dialog and button index to onCityInputConfirmed.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

final class DebuggingInputClickListener implements DialogInterface.OnClickListener {
  private final DebuggingFragment fragment;

  /**
   * The field itself is stored rather than its text, so its contents are not fixed at creation.
   */
  private final EditText input;

  private DebuggingInputClickListener(DebuggingFragment fragment, EditText input) {
    this.fragment = fragment;
    this.input = input;
  }

  public static DialogInterface.OnClickListener create(DebuggingFragment fragment, EditText input) {
    return new DebuggingInputClickListener(fragment, input);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onCityInputConfirmed(input, dialog, which);
  }
}
