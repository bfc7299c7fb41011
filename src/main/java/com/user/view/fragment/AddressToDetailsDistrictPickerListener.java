/*
 * Wheel picker callback that reports each selection to
 * AddressToDetailsFragment2.onDistrictSelected. It adds the CityModel captured at creation to the
 * picker, data and position it receives.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.user.model.local.CityModel;

final class AddressToDetailsDistrictPickerListener implements WheelPicker.OnItemSelectedListener {
  private final AddressToDetailsFragment2 fragment;

  private final CityModel model;

  /**
   * The CityModel is stored once here, so every selection from this listener is paired with the
   * same model.
   */
  private AddressToDetailsDistrictPickerListener(AddressToDetailsFragment2 fragment,
      CityModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  public static WheelPicker.OnItemSelectedListener create(AddressToDetailsFragment2 fragment,
      CityModel model) {
    return new AddressToDetailsDistrictPickerListener(fragment, model);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    // The argument order is model first, then the picker's own values unchanged.
    fragment.onDistrictSelected(model, picker, data, position);
  }
}
