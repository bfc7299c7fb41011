/*
 * An Action1 bound to one HomeAddressToFragment2 that casts each received value to List and passes
 * the fragment and the list to onAddressesSorted.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToListSortAction implements Action1 {
  private final HomeAddressToFragment2 fragment;

  private HomeAddressToListSortAction(HomeAddressToFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressToFragment2 fragment) {
    return new HomeAddressToListSortAction(fragment);
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.onAddressesSorted(fragment, (java.util.List) value);
  }
}
