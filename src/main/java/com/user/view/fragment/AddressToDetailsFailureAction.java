/*
 * Rx error callback bound to one AddressToDetailsFragment2 that hands each Throwable to that
 * fragment's failure method. create makes a new binding per fragment.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToDetailsFailureAction implements Action1<Throwable> {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsFailureAction(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsFailureAction(fragment);
  }

  @Override
  public void call(Throwable arg) {
    fragment.failure(arg);
  }
}
