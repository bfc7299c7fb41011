/*
 * Wheel picker callback that reports each selection to AddressToDetailsFragment2.onCitySelected.
 * Along with the picker's own arguments, it passes the CityModel captured when the listener was
 * created.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.user.model.local.CityModel;

final class AddressToDetailsCityPickerListener implements WheelPicker.OnItemSelectedListener {
  private final AddressToDetailsFragment2 fragment;

  private final CityModel model;

  /**
   * The model is fixed at creation, so a picker keeps reporting against the same CityModel until a
   * new listener is set.
   */
  private AddressToDetailsCityPickerListener(AddressToDetailsFragment2 fragment, CityModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  public static WheelPicker.OnItemSelectedListener create(AddressToDetailsFragment2 fragment, CityModel model) {
    return new AddressToDetailsCityPickerListener(fragment, model);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    // The captured model goes first, then the picker, selected data and position exactly as the
    // picker reported them.
    fragment.onCitySelected(model, picker, data, position);
  }
}
