/*
 * Stateless Rx error callback that passes each Throwable to the static
 * AddressToDetailsFragment2.logCityModelError. Since it holds no fragment, a single instance is
 * shared.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsErrorLogAction5 implements Action1<Throwable> {
  private static final AddressToDetailsErrorLogAction5 instance = new AddressToDetailsErrorLogAction5();

  private AddressToDetailsErrorLogAction5() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressToDetailsFragment2.logCityModelError(arg);
  }
}
