/*
 * Stateless mapper that casts its input to String and returns what the static
 * HomeAddressFromFragment2.toKeyword gives back.
 */
package com.user.view.fragment;

final class HomeAddressKeywordMapper implements rx.b.e {
  private static final HomeAddressKeywordMapper INSTANCE = new HomeAddressKeywordMapper();

  private HomeAddressKeywordMapper() {
  }

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object keyword) {
    return HomeAddressFromFragment2.toKeyword((java.lang.String) keyword);
  }
}
