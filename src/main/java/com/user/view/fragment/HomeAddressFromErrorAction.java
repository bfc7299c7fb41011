/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressFromFragment2.handleError; it holds no fragment, so one shared instance is enough.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressFromErrorAction implements Action1 {
  private static final HomeAddressFromErrorAction instance = new HomeAddressFromErrorAction();

  private HomeAddressFromErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressFromFragment2.handleError((java.lang.Throwable) value);
  }
}
