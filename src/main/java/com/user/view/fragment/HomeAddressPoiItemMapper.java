/*
 * Stateless mapper that casts its input to PoiItem and returns the result of the static
 * HomeAddressFromFragment2.toPoiItem, so one shared instance suffices.
 */
package com.user.view.fragment;

import com.amap.api.services.core.PoiItem;

final class HomeAddressPoiItemMapper implements rx.b.e {
  private static final HomeAddressPoiItemMapper INSTANCE = new HomeAddressPoiItemMapper();

  private HomeAddressPoiItemMapper() {
  }

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object poiItem) {
      return HomeAddressFromFragment2.toPoiItem((PoiItem) poiItem);
  }
}
