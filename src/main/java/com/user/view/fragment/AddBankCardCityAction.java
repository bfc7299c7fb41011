/*
 * Rx callback that stores each emitted CityModel into the cityModel field of the
 * AddBankCardFragment2 given to create.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Action1;

final class AddBankCardCityAction implements Action1<CityModel> {
  private final AddBankCardFragment2 fragment;

  private AddBankCardCityAction(AddBankCardFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<CityModel> create(AddBankCardFragment2 fragment) {
    return new AddBankCardCityAction(fragment);
  }

  @Override
  public void call(CityModel arg) {
    // This writes a package-visible field directly, so each new value replaces the last and this
    // class must stay in the fragment's package.
    fragment.cityModel = arg;
  }
}
