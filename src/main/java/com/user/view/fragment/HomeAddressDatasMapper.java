/*
 * Mapper that casts each input to AddressListModel.DatasBean and returns the result of
 * toAddressItem on the HomeAddressFromFragment2 captured by create.
 */
package com.user.view.fragment;

import com.user.model.network.AddressListModel;

final class HomeAddressDatasMapper implements rx.b.e {
  private final HomeAddressFromFragment2 fragment;

  private HomeAddressDatasMapper(HomeAddressFromFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.e create(HomeAddressFromFragment2 fragment) {
    return new HomeAddressDatasMapper(fragment);
  }

  @Override
  public Object call(Object datas) {
    return fragment.toAddressItem((AddressListModel.DatasBean) datas);
  }
}
