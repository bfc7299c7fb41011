/*
 * Casts each value given to call to a raw List and passes it to showAddresses on the
 * HomeAddressFromFragment2 captured by create.
 */
package com.user.view.fragment;

import java.util.List;

final class HomeAddressListConsumer implements rx.b.b {
  private final HomeAddressFromFragment2 fragment;

  private HomeAddressListConsumer(HomeAddressFromFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(HomeAddressFromFragment2 fragment) {
    return new HomeAddressListConsumer(fragment);
  }

  @Override
  public void call(Object list) {
      fragment.showAddresses((List) list);
  }
}
