/*
 * Stateless Rx error callback that sends each Throwable to the static
 * AddressToDetailsFragment2.logError. One shared instance is reused since no fragment is held.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsErrorLogAction implements Action1<Throwable> {
  private static final AddressToDetailsErrorLogAction instance = new AddressToDetailsErrorLogAction();

  private AddressToDetailsErrorLogAction() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressToDetailsFragment2.logError(arg);
  }
}
