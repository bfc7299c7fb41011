/*
 * Passes touch events from any view it is set on to the static AboutUsFragment.handleTouch. It
 * keeps no state, so one shared instance serves every view.
 */
package com.user.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class AboutUsTouchListener
    implements View.OnTouchListener {
  private static final AboutUsTouchListener instance = new AboutUsTouchListener();

  private AboutUsTouchListener() {}

  public static View.OnTouchListener getInstance() {
    return instance;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // The returned boolean is what Android reads to decide whether this touch was consumed.
    return AboutUsFragment.handleTouch(view, motionEvent);
  }
}
