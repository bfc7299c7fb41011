/*
 * Rx callback bound to one AddressToDetailsFragment2 that hands each emitted CityModel to that
 * fragment's onCityModelLoaded. The model is passed as received, and create builds a new callback
 * per fragment.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Action1;

final class AddressToDetailsCityAction implements Action1<CityModel> {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsCityAction(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<CityModel> create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsCityAction(fragment);
  }

  @Override
  public void call(CityModel arg) {
    fragment.onCityModelLoaded(arg);
  }
}
