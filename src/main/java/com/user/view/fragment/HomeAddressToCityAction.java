/*
 * An Action1 bound to one HomeAddressToFragment2 that casts each received value to CityModel and
 * passes the fragment and the model to setupPickers.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToCityAction implements Action1 {
  private final HomeAddressToFragment2 fragment;

  private HomeAddressToCityAction(HomeAddressToFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressToFragment2 fragment) {
    return new HomeAddressToCityAction(fragment);
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.setupPickers(fragment, (com.user.model.local.CityModel) value);
  }
}
