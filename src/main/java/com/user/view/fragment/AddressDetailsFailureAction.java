/*
 * Rx error callback bound to the AddressDetailsFragment2 given to create. It sends each Throwable
 * to that fragment's handleActionError method, and each create call returns a new binding.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressDetailsFailureAction implements Action1<Throwable> {
  private final AddressDetailsFragment2 fragment;

  private AddressDetailsFailureAction(AddressDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(AddressDetailsFragment2 fragment) {
    return new AddressDetailsFailureAction(fragment);
  }

  @Override
  public void call(Throwable arg) {
    fragment.handleActionError(arg);
  }
}
