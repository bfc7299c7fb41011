/*
 * A stateless Func1 that turns one AddressListModel.DatasBean into the result of
 * HomeAddressToFragment2.toAddressItem, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class AddressDatasBeanMapper implements Func1 {
  private static final AddressDatasBeanMapper instance = new AddressDatasBeanMapper();

  private AddressDatasBeanMapper() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return HomeAddressToFragment2.toAddressItem((com.user.model.network.AddressListModel.DatasBean) value);
  }
}
