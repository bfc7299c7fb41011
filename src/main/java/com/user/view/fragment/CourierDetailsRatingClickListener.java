/*
 * Dialog button listener that captures a rating bar, a string, a tag layout, a list and a text
 * field at creation and, on click, passes all of them with the dialog and button index to
 * onRatingConfirmed.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

final class CourierDetailsRatingClickListener implements DialogInterface.OnClickListener {
  private final CourierDetailsFragment2 fragment;

  private final SimpleRatingBar ratingBar;

  private final String text;

  private final TagFlowLayout tagLayout;

  private final List list;

  private final EditText input;

  /**
   * Each argument is stored by reference, so the fragment receives the same widget objects, whose
   * state is whatever it is when the button is pressed rather than at creation.
   */
  private CourierDetailsRatingClickListener(CourierDetailsFragment2 fragment,
      SimpleRatingBar ratingBar, String text, TagFlowLayout tagLayout, List list, EditText input) {
    this.fragment = fragment;
    this.ratingBar = ratingBar;
    this.text = text;
    this.tagLayout = tagLayout;
    this.list = list;
    this.input = input;
  }

  public static DialogInterface.OnClickListener create(CourierDetailsFragment2 fragment,
      SimpleRatingBar ratingBar, String text, TagFlowLayout tagLayout, List list, EditText input) {
    return new CourierDetailsRatingClickListener(fragment, ratingBar, text, tagLayout, list, input);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onRatingConfirmed(ratingBar, text, tagLayout, list, input, dialog, which);
  }
}
