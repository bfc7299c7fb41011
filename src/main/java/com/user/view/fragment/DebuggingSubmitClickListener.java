/*
 * View click listener that passes the clicked view to onSubmitClick on the DebuggingFragment given
 * to create.
 */
package com.user.view.fragment;

import android.view.View;

final class DebuggingSubmitClickListener implements View.OnClickListener {
  private final DebuggingFragment fragment;

  private DebuggingSubmitClickListener(DebuggingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DebuggingFragment fragment) {
    return new DebuggingSubmitClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
      fragment.onSubmitClick(v);
  }
}
