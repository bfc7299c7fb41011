/*
 * Casts each value given to call to String and passes it to searchPoi on the
 * HomeAddressFromFragment2 captured by create.
 */
package com.user.view.fragment;

final class HomeAddressTextConsumer implements rx.b.b {
  private final HomeAddressFromFragment2 fragment;

  private HomeAddressTextConsumer(HomeAddressFromFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(HomeAddressFromFragment2 fragment) {
    return new HomeAddressTextConsumer(fragment);
  }

  @Override
  public void call(Object textViewTextChangeEvent) {
      // Input of another type, such as a CharSequence that is not a String, throws
      // ClassCastException.
      fragment.searchPoi((String) textViewTextChangeEvent);
  }
}
