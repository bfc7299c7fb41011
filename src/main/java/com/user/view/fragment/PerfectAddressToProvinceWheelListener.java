/*
 * Forwards each wheel selection (the picker, the item and its position) to
 * PerfectAddressToFragment.access$3400. Unlike the city wheel listeners, it carries no CityModel,
 * only the fragment.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

final class PerfectAddressToProvinceWheelListener implements WheelPicker.OnItemSelectedListener {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToProvinceWheelListener(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static WheelPicker.OnItemSelectedListener create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToProvinceWheelListener(fragment);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    PerfectAddressToFragment.access$3400(fragment, picker, data, position);
  }
}
