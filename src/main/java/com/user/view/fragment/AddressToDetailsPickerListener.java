/*
 * Forwards each wheel picker selection, with the picker, selected data and position unchanged, to
 * the fragment's onItemSelected.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * 地址信息选择器，省市区
 */
final class AddressToDetailsPickerListener implements WheelPicker.OnItemSelectedListener {
  private final AddressToDetailsFragment2 fragment;

  /**
   * Unlike the city and district picker listeners, this one captures no CityModel, so the fragment
   * receives only what the picker reports.
   */
  private AddressToDetailsPickerListener(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static WheelPicker.OnItemSelectedListener create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsPickerListener(fragment);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    fragment.onItemSelected(picker, data, position);
  }
}
