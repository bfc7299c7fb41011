/*
 * Stateless Rx error callback that sends each Throwable to the static AddressFragment2.logError.
 * One shared instance is reused because no fragment is captured.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressListErrorLogAction implements Action1<Throwable> {
  private static final AddressListErrorLogAction instance = new AddressListErrorLogAction();

  private AddressListErrorLogAction() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable arg) {
    AddressFragment2.logError(arg);
  }
}
