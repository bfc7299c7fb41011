/*
 * Maps each ViewAnimator through the static HomeFragment.access$4000 and returns that result as
 * the mapped value, and because the mapper keeps no state one instance serves every caller.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.ViewAnimator;

import rx.functions.Func1;

final class ViewAnimatorResultMapper4000 implements Func1 {
  private static final ViewAnimatorResultMapper4000 INSTANCE = new ViewAnimatorResultMapper4000();

  private ViewAnimatorResultMapper4000() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return HomeFragment.access$4000((ViewAnimator)value);
  }
}
