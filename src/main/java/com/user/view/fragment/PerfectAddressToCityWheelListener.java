/*
 * Sends each wheel selection (the picker, the item and its position) to
 * PerfectAddressToFragment.access$4400, along with the held fragment and the CityModel captured by
 * create.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.user.model.local.CityModel;

final class PerfectAddressToCityWheelListener implements WheelPicker.OnItemSelectedListener {
  private final PerfectAddressToFragment fragment;

  /**
   * Never reassigned, so selections are always handled against the city data given at creation.
   */
  private final CityModel city;

  private PerfectAddressToCityWheelListener(PerfectAddressToFragment fragment, CityModel city) {
    this.fragment = fragment;
    this.city = city;
  }

  public static WheelPicker.OnItemSelectedListener create(PerfectAddressToFragment fragment,
      CityModel city) {
    return new PerfectAddressToCityWheelListener(fragment, city);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    PerfectAddressToFragment.access$4400(fragment, city, picker, data, position);
  }
}
