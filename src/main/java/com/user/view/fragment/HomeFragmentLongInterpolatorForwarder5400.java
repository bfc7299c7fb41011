/*
 * Forwards each Long reaching this Action1 to HomeFragment.access$5400, together with the
 * fragment, an Interpolator and a long duration captured by create. The duration is a primitive
 * copy, so later changes by the caller cannot alter it, while the Interpolator is shared by
 * reference.
 */
package com.user.view.fragment;

import android.view.animation.Interpolator;

import rx.functions.Action1;

final class HomeFragmentLongInterpolatorForwarder5400 implements Action1 {
  private final HomeFragment fragment;
  private final Interpolator interpolator;
  private final long duration;

  private HomeFragmentLongInterpolatorForwarder5400(HomeFragment fragment, Interpolator interpolator, long duration) {
    this.fragment = fragment;
    this.interpolator = interpolator;
    this.duration = duration;
  }

  public static Action1 create(HomeFragment fragment, Interpolator interpolator, long duration) {
    return new HomeFragmentLongInterpolatorForwarder5400(fragment, interpolator, duration);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$5400(this.fragment, this.interpolator, this.duration, (Long)value);
  }
}
