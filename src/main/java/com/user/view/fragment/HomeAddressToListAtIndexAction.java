/*
 * An Action1 that forwards each received List to HomeAddressToFragment2.showAddressesAt, together
 * with the fragment and the position given to create.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeAddressToListAtIndexAction implements Action1 {
  private final HomeAddressToFragment2 fragment;

  /**
   * Set once by create, so every call pairs whatever list arrives with this same position.
   */
  private final int position;

  private HomeAddressToListAtIndexAction(HomeAddressToFragment2 fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static Action1 create(HomeAddressToFragment2 fragment, int position) {
    return new HomeAddressToListAtIndexAction(fragment, position);
  }

  @Override public void call(Object value) {
    HomeAddressToFragment2.showAddressesAt(fragment, position, (java.util.List) value);
  }
}
