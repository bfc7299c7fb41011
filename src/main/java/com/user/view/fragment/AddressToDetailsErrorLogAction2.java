/*
 * Stateless Rx error callback that passes each Throwable to the static
 * AddressToDetailsFragment2.logCitiesError. A single shared instance serves every subscription.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsErrorLogAction2 implements Action1<Throwable> {
  private static final AddressToDetailsErrorLogAction2 instance = new AddressToDetailsErrorLogAction2();

  private AddressToDetailsErrorLogAction2() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressToDetailsFragment2.logCitiesError(arg);
  }
}
