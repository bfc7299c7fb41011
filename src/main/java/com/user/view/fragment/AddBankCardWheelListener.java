/*
 * Forwards each wheel-picker selection (the picker, the selected item and its position) to
 * AddBankCardFragment2.access$3300, with the fragment held since creation.
 */
package com.user.view.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

final class AddBankCardWheelListener implements WheelPicker.OnItemSelectedListener {
  private final AddBankCardFragment2 fragment;

  private AddBankCardWheelListener(AddBankCardFragment2 fragment) {
    this.fragment = fragment;
  }

  public static WheelPicker.OnItemSelectedListener create(AddBankCardFragment2 fragment) {
    return new AddBankCardWheelListener(fragment);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    AddBankCardFragment2.access$3300(fragment, picker, data, position);
  }
}
