/*
 * Rx error callback bound to one AddressToDetailsFragment2 that forwards each Throwable to that
 * fragment's handleError. create returns a new binding on each call.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsErrorAction implements Action1<Throwable> {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsErrorAction(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsErrorAction(fragment);
  }

  @Override
  public void call(Throwable arg) {
    fragment.handleError(arg);
  }
}
