/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleCancelError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToCancelErrorAction implements Action1 {
  private static final HomeAddressToCancelErrorAction instance = new HomeAddressToCancelErrorAction();

  private HomeAddressToCancelErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleCancelError((java.lang.Throwable) value);
  }
}
