/*
 * An Action1 bound to one HomeAddressToFragment2 that casts each received value to
 * HomeAddressToData and passes it, with the fragment, to onAddressData.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToDataAction implements Action1 {
  private final HomeAddressToFragment2 fragment;

  private HomeAddressToDataAction(HomeAddressToFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressToFragment2 fragment) {
    return new HomeAddressToDataAction(fragment);
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.onAddressData(fragment, (com.user.bus.HomeAddressToData) value);
  }
}
