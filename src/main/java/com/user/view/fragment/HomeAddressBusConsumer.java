/*
 * Casts each value given to call to HomeAddressFromPoi and passes it to onBusPoi on the
 * HomeAddressFromFragment2 captured by create.
 */
package com.user.view.fragment;

import com.user.bus.HomeAddressFromPoi;

final class HomeAddressBusConsumer implements rx.b.b {
  private final HomeAddressFromFragment2 fragment;

  private HomeAddressBusConsumer(HomeAddressFromFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(HomeAddressFromFragment2 fragment) {
    return new HomeAddressBusConsumer(fragment);
  }

  @Override
  public void call(Object HomeAddressFromPoi) {
      // Any other type throws ClassCastException.
      fragment.onBusPoi((HomeAddressFromPoi) HomeAddressFromPoi);
  }
}
