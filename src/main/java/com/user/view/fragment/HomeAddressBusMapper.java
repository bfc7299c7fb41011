/*
 * Stateless mapper that casts its input to HomeAddressFromPoi and returns the result of the static
 * HomeAddressFromFragment2.toBusPoi.
 */
package com.user.view.fragment;

import com.user.bus.HomeAddressFromPoi;

final class HomeAddressBusMapper implements rx.b.e {
  private static final HomeAddressBusMapper INSTANCE = new HomeAddressBusMapper();

  private HomeAddressBusMapper() {
  }

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
      return HomeAddressFromFragment2.toBusPoi((HomeAddressFromPoi) o);
  }
}
