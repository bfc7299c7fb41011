/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleRefreshError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToRefreshErrorAction implements Action1 {
  private static final HomeAddressToRefreshErrorAction instance = new HomeAddressToRefreshErrorAction();

  private HomeAddressToRefreshErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleRefreshError((java.lang.Throwable) value);
  }
}
