/*
 * Rx callback bound to one AddressFragment2 that forwards each emitted Integer to that fragment's
 * handlePosition. Values arrive unchanged in stream order.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressListPositionAction implements Action1<Integer> {
  private final AddressFragment2 fragment;

  private AddressListPositionAction(AddressFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<Integer> create(AddressFragment2 fragment) {
    return new AddressListPositionAction(fragment);
  }

  @Override
  public void call(Integer arg) {
    fragment.handlePosition(arg);
  }
}
