/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleError, and every getInstance call returns the same static instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToErrorAction implements Action1 {
  private static final HomeAddressToErrorAction instance = new HomeAddressToErrorAction();

  private HomeAddressToErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleError((java.lang.Throwable) value);
  }
}
