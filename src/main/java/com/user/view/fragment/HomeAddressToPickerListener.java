/*
 * Bridges WheelPicker selection events to HomeAddressToFragment2.onProvincePicked, passing the
 * fragment captured by create along with the picker, the selected item and its position. Unlike
 * the city and district listeners, it carries no CityModel.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

final class HomeAddressToPickerListener implements WheelPicker.OnItemSelectedListener {
  private final HomeAddressToFragment2 fragment;

  private HomeAddressToPickerListener(HomeAddressToFragment2 fragment) {
    this.fragment = fragment;
  }

  public static WheelPicker.OnItemSelectedListener create(HomeAddressToFragment2 fragment) {
    return new HomeAddressToPickerListener(fragment);
  }

  @Override public void onItemSelected(WheelPicker picker, Object item, int position) {
    HomeAddressToFragment2.onProvincePicked(fragment, picker, item, position);
  }
}
