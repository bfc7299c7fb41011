/*
 * Forwards a dialog click to HomeFragment.access$5800 with the fragment, a SimpleRatingBar, a
 * String, a TagFlowLayout, a List and an EditText captured at create. The widgets and the list are
 * held by reference, so the handler sees their contents as they stand when the button is pressed.
 * Only the String, which is immutable, is fixed at create time.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

final class HomeFragmentDialogClickForwarder5800 implements DialogInterface.OnClickListener {
  private final HomeFragment fragment;
  private final SimpleRatingBar ratingBar;
  private final String text;
  private final TagFlowLayout flowLayout;
  private final List list;
  private final EditText editText;

  private HomeFragmentDialogClickForwarder5800(HomeFragment fragment, SimpleRatingBar ratingBar, String text, TagFlowLayout flowLayout, List list, EditText editText) {
    this.fragment = fragment;
    this.ratingBar = ratingBar;
    this.text = text;
    this.flowLayout = flowLayout;
    this.list = list;
    this.editText = editText;
  }

  public static DialogInterface.OnClickListener create(HomeFragment fragment, SimpleRatingBar ratingBar, String text, TagFlowLayout flowLayout, List list, EditText editText) {
    return new HomeFragmentDialogClickForwarder5800(fragment, ratingBar, text, flowLayout, list, editText);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The six captured values precede the dialog and which value, matching the parameter order of
    // access$5800.
    HomeFragment.access$5800(this.fragment, this.ratingBar, this.text, this.flowLayout, this.list, this.editText, dialog, which);
  }
}
