/*
 * Bridges WheelPicker selection events to HomeAddressToFragment2.onDistrictPicked, passing the
 * fragment and CityModel captured by create along with the picker, the selected item and its
 * position.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

final class HomeAddressToDistrictPickerListener implements WheelPicker.OnItemSelectedListener {
  private final HomeAddressToFragment2 fragment;

  /**
   * Fixed when the listener is created; each selection reuses this model, so a changed CityModel
   * needs a new listener.
   */
  private final com.user.model.local.CityModel model;

  private HomeAddressToDistrictPickerListener(HomeAddressToFragment2 fragment,
      com.user.model.local.CityModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  public static WheelPicker.OnItemSelectedListener create(HomeAddressToFragment2 fragment,
      com.user.model.local.CityModel model) {
    return new HomeAddressToDistrictPickerListener(fragment, model);
  }

  @Override public void onItemSelected(WheelPicker picker, Object item, int position) {
    HomeAddressToFragment2.onDistrictPicked(fragment, model, picker, item, position);
  }
}
