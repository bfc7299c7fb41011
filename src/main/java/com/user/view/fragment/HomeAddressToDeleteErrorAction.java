/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleDeleteError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToDeleteErrorAction implements Action1 {
  private static final HomeAddressToDeleteErrorAction instance = new HomeAddressToDeleteErrorAction();

  private HomeAddressToDeleteErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleDeleteError((java.lang.Throwable) value);
  }
}
