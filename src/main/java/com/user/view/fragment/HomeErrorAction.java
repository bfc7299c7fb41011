/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeFragment.handleError through one shared instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeErrorAction implements Action1 {
  private static final HomeErrorAction instance = new HomeErrorAction();

  private HomeErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeFragment.handleError((java.lang.Throwable) value);
  }
}
