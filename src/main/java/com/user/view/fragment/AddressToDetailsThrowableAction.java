/*
 * Stateless Rx error callback that sends each Throwable to the static
 * AddressToDetailsFragment2.logListError. One shared instance serves all subscriptions.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsThrowableAction implements Action1<Throwable> {
  private static final AddressToDetailsThrowableAction instance = new AddressToDetailsThrowableAction();

  private AddressToDetailsThrowableAction() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressToDetailsFragment2.logListError(arg);
  }
}
