/*
 * Rx error callback bound to one AddressDetailsFragment2 that hands each Throwable to that
 * fragment's accept method. create makes a new binding on each call.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressDetailsErrorAction implements Action1<Throwable> {
  private final AddressDetailsFragment2 fragment;

  private AddressDetailsErrorAction(AddressDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(AddressDetailsFragment2 fragment) {
    return new AddressDetailsErrorAction(fragment);
  }

  @Override
  public void call(Throwable arg) {
    fragment.accept(arg);
  }
}
