/*
 * A stateless Action1 that casts its argument to Throwable and hands it to
 * HomeAddressToFragment2.handleLoadError, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToLoadErrorAction implements Action1 {
  private static final HomeAddressToLoadErrorAction instance = new HomeAddressToLoadErrorAction();

  private HomeAddressToLoadErrorAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.handleLoadError((java.lang.Throwable) value);
  }
}
