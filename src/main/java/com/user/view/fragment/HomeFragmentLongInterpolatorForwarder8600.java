/*
 * Forwards each Long reaching this Action1 to HomeFragment.access$8600 with the fragment,
 * Interpolator and duration given to create. For example, a listener created with a duration of
 * 300 passes 300 on every emission, whatever Long arrives.
 */
package com.user.view.fragment;

import android.view.animation.Interpolator;

import rx.functions.Action1;

final class HomeFragmentLongInterpolatorForwarder8600 implements Action1 {
  private final HomeFragment fragment;
  private final Interpolator interpolator;
  private final long duration;

  private HomeFragmentLongInterpolatorForwarder8600(HomeFragment fragment, Interpolator interpolator, long duration) {
    this.fragment = fragment;
    this.interpolator = interpolator;
    this.duration = duration;
  }

  public static Action1 create(HomeFragment fragment, Interpolator interpolator, long duration) {
    return new HomeFragmentLongInterpolatorForwarder8600(fragment, interpolator, duration);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$8600(this.fragment, this.interpolator, this.duration, (Long)value);
  }
}
