/*
 * An Action1 bound to one HomeAddressToFragment2 by create.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToAddressChangeAction implements Action1 {
  private final HomeAddressToFragment2 fragment;

  private HomeAddressToAddressChangeAction(HomeAddressToFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressToFragment2 fragment) {
    return new HomeAddressToAddressChangeAction(fragment);
  }

  /**
   * Casts each event to AddressDetailsChangeBus and passes it, with the captured fragment, to
   * onAddressChanged; an event of another type throws ClassCastException.
   */
  @Override public void call(Object value) {
    HomeAddressToFragment2.onAddressChanged(fragment, (com.user.bus.AddressDetailsChangeBus) value);
  }
}
