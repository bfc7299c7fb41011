/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleSyncError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToSyncErrorAction implements Action1 {
  private static final HomeAddressToSyncErrorAction instance = new HomeAddressToSyncErrorAction();

  private HomeAddressToSyncErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleSyncError((java.lang.Throwable) value);
  }
}
