/*
 * View click listener that passes the clicked view to onClearClick on the DebuggingFragment given
 * to create.
 */
package com.user.view.fragment;

import android.view.View;

final class DebuggingClearClickListener implements View.OnClickListener {
  private final DebuggingFragment fragment;

  private DebuggingClearClickListener(DebuggingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DebuggingFragment fragment) {
    return new DebuggingClearClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
      fragment.onClearClick(v);
  }
}
