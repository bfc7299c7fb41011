/*
 * Stateless mapper that casts its input to a raw List and returns the result of the static
 * HomeAddressFromFragment2.toSelection.
 */
package com.user.view.fragment;

import java.util.List;

final class HomeAddressSelectionMapper implements rx.b.e {
  private static final HomeAddressSelectionMapper INSTANCE = new HomeAddressSelectionMapper();

  private HomeAddressSelectionMapper() {
  }

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object list) {
    return HomeAddressFromFragment2.toSelection((List) list);
  }
}
