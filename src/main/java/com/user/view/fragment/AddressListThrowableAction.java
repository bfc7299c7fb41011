/*
 * Rx error callback bound to one AddressFragment2 that hands each Throwable to its
 * handleAddAddressError method. create makes a new binding on every call.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressListThrowableAction implements Action1<Throwable> {
  private final AddressFragment2 fragment;

  private AddressListThrowableAction(AddressFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(AddressFragment2 fragment) {
    return new AddressListThrowableAction(fragment);
  }

  @Override
  public void call(Throwable arg) {
    fragment.handleAddAddressError(arg);
  }
}
