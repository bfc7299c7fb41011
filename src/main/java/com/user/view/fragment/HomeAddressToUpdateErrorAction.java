/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleUpdateError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToUpdateErrorAction implements Action1 {
  private static final HomeAddressToUpdateErrorAction instance = new HomeAddressToUpdateErrorAction();

  private HomeAddressToUpdateErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleUpdateError((java.lang.Throwable) value);
  }
}
