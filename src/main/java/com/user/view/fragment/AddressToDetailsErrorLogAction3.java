/*
 * Stateless Rx error callback that forwards each Throwable to the static
 * AddressToDetailsFragment2.logDistrictsError. With no captured state, one shared instance is
 * enough.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsErrorLogAction3 implements Action1<Throwable> {
  private static final AddressToDetailsErrorLogAction3 instance = new AddressToDetailsErrorLogAction3();

  private AddressToDetailsErrorLogAction3() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressToDetailsFragment2.logDistrictsError(arg);
  }
}
