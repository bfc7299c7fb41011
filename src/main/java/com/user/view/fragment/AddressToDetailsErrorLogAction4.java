/*
 * Stateless Rx error callback that hands each Throwable to the static
 * AddressToDetailsFragment2.logAreasError. One shared instance is reused for every subscription.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsErrorLogAction4 implements Action1<Throwable> {
  private static final AddressToDetailsErrorLogAction4 instance = new AddressToDetailsErrorLogAction4();

  private AddressToDetailsErrorLogAction4() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressToDetailsFragment2.logAreasError(arg);
  }
}
