/*
 * Rx callback bound to one AddressFragment2 that passes each AddressDetailsChangeBus event to that
 * fragment's getChangeDetails. Events are forwarded in arrival order without filtering or
 * transformation.
 */
package com.user.view.fragment;

import com.user.bus.AddressDetailsChangeBus;

import rx.functions.Action1;

final class AddressListDetailsChangeAction implements Action1<AddressDetailsChangeBus> {
  private final AddressFragment2 fragment;

  private AddressListDetailsChangeAction(AddressFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<AddressDetailsChangeBus> create(AddressFragment2 fragment) {
    return new AddressListDetailsChangeAction(fragment);
  }

  @Override
  public void call(AddressDetailsChangeBus arg) {
    fragment.getChangeDetails(arg);
  }
}
