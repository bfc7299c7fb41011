/*
 * An Action1 bound to one HomeAddressToFragment2 that casts each received value to List and passes
 * the fragment and the list to onAddressesRefreshed.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToListRefreshAction implements Action1 {
  private final HomeAddressToFragment2 fragment;

  private HomeAddressToListRefreshAction(HomeAddressToFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressToFragment2 fragment) {
    return new HomeAddressToListRefreshAction(fragment);
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.onAddressesRefreshed(fragment, (java.util.List) value);
  }
}
