/*
 * View click listener that passes the clicked view to onRefreshClick on the DebuggingFragment
 * given to create.
 */
package com.user.view.fragment;

import android.view.View;

final class DebuggingRefreshClickListener implements View.OnClickListener {
  private final DebuggingFragment fragment;

  private DebuggingRefreshClickListener(DebuggingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DebuggingFragment fragment) {
    return new DebuggingRefreshClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
      fragment.onRefreshClick(v);
  }
}
