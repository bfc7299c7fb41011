package com.user.view.fragment;

import com.user.model.network.AddressListModel.DatasBean;

import rx.functions.Func1;

/**
 * Rx mapping function bound to one AddressFragment2 that replaces each Integer with the DatasBean
 * from that fragment's getAddress. The bean is emitted downstream as returned.
 */
final class AddressListItemMapper implements Func1<Integer, DatasBean> {
  private final AddressFragment2 fragment;

  private AddressListItemMapper(AddressFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Func1<Integer, DatasBean> create(AddressFragment2 fragment) {
    return new AddressListItemMapper(fragment);
  }

  @Override
  public DatasBean call(Integer arg) {
    return fragment.getAddress(arg);
  }
}
