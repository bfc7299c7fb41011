/*
 * Turns any CharSequence into a String through toString, so a StringBuilder holding "abc" becomes
 * "abc", while null throws NullPointerException.
 */
package com.user.view.fragment;

final class HomeAddressStringMapper implements rx.b.e {
  private static final HomeAddressStringMapper INSTANCE = new HomeAddressStringMapper();

  private HomeAddressStringMapper() {
  }

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object query) {
      return ((CharSequence) query).toString();
  }
}
