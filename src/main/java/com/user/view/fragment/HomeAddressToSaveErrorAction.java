/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleSaveError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToSaveErrorAction implements Action1 {
  private static final HomeAddressToSaveErrorAction instance = new HomeAddressToSaveErrorAction();

  private HomeAddressToSaveErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleSaveError((java.lang.Throwable) value);
  }
}
