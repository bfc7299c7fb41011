/*
 * Rx error callback bound to one AddressFragment2 that forwards each Throwable to its getThrowable
 * method. create returns a new binding per call.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressListErrorAction implements Action1<Throwable> {
  private final AddressFragment2 fragment;

  private AddressListErrorAction(AddressFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(AddressFragment2 fragment) {
    return new AddressListErrorAction(fragment);
  }

  @Override
  public void call(Throwable arg) {
    fragment.getThrowable(arg);
  }
}
