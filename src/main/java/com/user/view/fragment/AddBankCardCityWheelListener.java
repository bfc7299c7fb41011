/*
 * Handles a wheel-picker selection by passing it to AddBankCardFragment2.access$3500, together
 * with the held fragment and the CityModel captured when the listener was built.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.user.model.local.CityModel;

final class AddBankCardCityWheelListener implements WheelPicker.OnItemSelectedListener {
  private final AddBankCardFragment2 fragment;

  /**
   * This field is fixed at creation and never reassigned, so every selection is handled against
   * this CityModel; newer city data needs a new listener from create.
   */
  private final CityModel city;

  private AddBankCardCityWheelListener(AddBankCardFragment2 fragment, CityModel city) {
    this.fragment = fragment;
    this.city = city;
  }

  public static WheelPicker.OnItemSelectedListener create(AddBankCardFragment2 fragment,
      CityModel city) {
    return new AddBankCardCityWheelListener(fragment, city);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    AddBankCardFragment2.access$3500(fragment, city, picker, data, position);
  }
}
