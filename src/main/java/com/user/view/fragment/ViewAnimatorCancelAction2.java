/*
 * Cancels each ViewAnimator passed to this Action1 through one shared stateless instance.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.ViewAnimator;

import rx.functions.Action1;

final class ViewAnimatorCancelAction2 implements Action1 {
  private static final ViewAnimatorCancelAction2 INSTANCE = new ViewAnimatorCancelAction2();

  private ViewAnimatorCancelAction2() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  /**
   * A null value throws NullPointerException on the cancel call.
   */
  @Override
  public void call(Object value) {
    ((ViewAnimator)value).cancel();
  }
}
