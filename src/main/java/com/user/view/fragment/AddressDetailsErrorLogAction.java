/*
 * Stateless Rx error callback that passes each Throwable to the static
 * AddressDetailsFragment2.logError. Because it holds no fragment reference, one shared instance is
 * reused everywhere.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressDetailsErrorLogAction implements Action1<Throwable> {
  private static final AddressDetailsErrorLogAction instance = new AddressDetailsErrorLogAction();

  private AddressDetailsErrorLogAction() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressDetailsFragment2.logError(arg);
  }
}
