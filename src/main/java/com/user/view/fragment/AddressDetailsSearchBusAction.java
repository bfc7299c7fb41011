/*
 * Rx callback that delivers each AddressSearchBus event to getAddressSearchBus on the
 * AddressDetailsFragment2 it was created for. The event object is forwarded as received, with no
 * filtering here.
 */
package com.user.view.fragment;

import com.user.bus.AddressSearchBus;

import rx.functions.Action1;

final class AddressDetailsSearchBusAction implements Action1<AddressSearchBus> {
  private final AddressDetailsFragment2 fragment;

  private AddressDetailsSearchBusAction(AddressDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<AddressSearchBus> create(AddressDetailsFragment2 fragment) {
    return new AddressDetailsSearchBusAction(fragment);
  }

  @Override
  public void call(AddressSearchBus arg) {
    fragment.getAddressSearchBus(arg);
  }
}
