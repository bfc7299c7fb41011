/*
 * View click listener that passes every clicked view to handleClick on the CourierDetailsFragment2
 * given to create, so one instance can serve several views.
 */
package com.user.view.fragment;

import android.view.View;

final class CourierDetailsClickListener implements View.OnClickListener {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsClickListener(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
      fragment.handleClick(view);
  }
}
