/*
 * Casts each value given to call to Integer and passes it to onIndexChanged on the
 * HomeAddressFromFragment2 captured by create.
 */
package com.user.view.fragment;

final class HomeAddressIndexConsumer implements rx.b.b {
  private final HomeAddressFromFragment2 fragment;

  private HomeAddressIndexConsumer(HomeAddressFromFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(HomeAddressFromFragment2 fragment) {
    return new HomeAddressIndexConsumer(fragment);
  }

  @Override
  public void call(Object integer) {
      fragment.onIndexChanged((Integer) integer);
  }
}
