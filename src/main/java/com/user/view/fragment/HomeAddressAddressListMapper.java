/*
 * Mapping function for rx.b.e that casts its input to AddressListModel and returns whatever
 * mapAddressList produces on the captured HomeAddressFromFragment2.
 */
package com.user.view.fragment;

import com.user.model.network.AddressListModel;

final class HomeAddressAddressListMapper implements rx.b.e {
  private final HomeAddressFromFragment2 fragment;

  private HomeAddressAddressListMapper(HomeAddressFromFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.e create(HomeAddressFromFragment2 fragment) {
    return new HomeAddressAddressListMapper(fragment);
  }

  @Override
  public Object call(Object model) {
      // A null model reaches mapAddressList as null, and a value of the wrong type throws
      // ClassCastException.
      return fragment.mapAddressList((AddressListModel) model);
  }
}
