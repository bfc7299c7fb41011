/*
 * Forwards each wheel selection, together with the CityModel captured at creation, to
 * PerfectAddressToFragment.access$3600. It has the same form as PerfectAddressToCityWheelListener
 * but targets access$3600 instead of access$4400.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.user.model.local.CityModel;

final class PerfectAddressToCityOnlyWheelListener implements WheelPicker.OnItemSelectedListener {
  private final PerfectAddressToFragment fragment;

  /**
   * Fixed for the listener's life, so a new CityModel needs a new listener.
   */
  private final CityModel city;

  private PerfectAddressToCityOnlyWheelListener(PerfectAddressToFragment fragment, CityModel city) {
    this.fragment = fragment;
    this.city = city;
  }

  public static WheelPicker.OnItemSelectedListener create(PerfectAddressToFragment fragment,
      CityModel city) {
    return new PerfectAddressToCityOnlyWheelListener(fragment, city);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    PerfectAddressToFragment.access$3600(fragment, city, picker, data, position);
  }
}
