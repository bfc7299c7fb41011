/*
 * A stateless Func1 that turns an AddressListModel into the result of
 * HomeAddressFromFragment2.toAddressList, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class AddressListToResultMapper implements Func1 {
  private static final AddressListToResultMapper instance = new AddressListToResultMapper();

  private AddressListToResultMapper() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return HomeAddressFromFragment2.toAddressList((com.user.model.network.AddressListModel) value);
  }
}
