/*
 * A stateless Func1 that passes an AddressListModel to HomeAddressToFragment2.toAddressModels and
 * returns its result, and every getInstance call returns the same static instance.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class AddressListModelMapper implements Func1 {
  private static final AddressListModelMapper instance = new AddressListModelMapper();

  private AddressListModelMapper() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return HomeAddressToFragment2.toAddressModels((com.user.model.network.AddressListModel) value);
  }
}
