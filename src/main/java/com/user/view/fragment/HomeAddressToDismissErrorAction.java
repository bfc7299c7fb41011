/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleDismissError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToDismissErrorAction implements Action1 {
  private static final HomeAddressToDismissErrorAction instance = new HomeAddressToDismissErrorAction();

  private HomeAddressToDismissErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleDismissError((java.lang.Throwable) value);
  }
}
