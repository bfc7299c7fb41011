/*
 * Rx error callback bound to one AddressDetailsFragment2 that forwards each Throwable to its
 * handleLoadError method. A separate instance is made for each fragment passed to create.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressDetailsLoadErrorAction implements Action1<Throwable> {
  private final AddressDetailsFragment2 fragment;

  private AddressDetailsLoadErrorAction(AddressDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(AddressDetailsFragment2 fragment) {
    return new AddressDetailsLoadErrorAction(fragment);
  }

  @Override
  public void call(Throwable arg) {
    fragment.handleLoadError(arg);
  }
}
