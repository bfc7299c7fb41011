/*
 * A stateless Func1 that casts its input to AddressListModel and returns
 * HomeAddressToFragment2.toSummaryModel of it, and every getInstance call returns the same static
 * instance.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class AddressListModelSummaryMapper implements Func1 {
  private static final AddressListModelSummaryMapper instance = new AddressListModelSummaryMapper();

  private AddressListModelSummaryMapper() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return HomeAddressToFragment2.toSummaryModel((com.user.model.network.AddressListModel) value);
  }
}
