/*
 * Touch listener that delegates each touch to handleTouch on the CourierDetailsFragment2 given to
 * create.
 */
package com.user.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class CourierDetailsTouchListener implements View.OnTouchListener {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsTouchListener(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motion) {
    // The fragment's boolean is returned as is, and under Android's contract true consumes the
    // event and stops further dispatch.
    return fragment.handleTouch(view, motion);
  }
}
