/*
 * Stateless mapper that casts its input to a raw List and returns the result of the static
 * HomeAddressFromFragment2.toDisplayList.
 */
package com.user.view.fragment;

import java.util.List;

final class HomeAddressListMapper implements rx.b.e {
  private static final HomeAddressListMapper INSTANCE = new HomeAddressListMapper();

  private HomeAddressListMapper() {
  }

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object addresses) {
    return HomeAddressFromFragment2.toDisplayList((List) addresses);
  }
}
