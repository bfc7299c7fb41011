/*
 * Implements SearchView.b by returning the boolean from the static
 * HomeAddressFromFragment2.closeSearch, and with no state one shared instance serves.
 */
package com.user.view.fragment;

import android.support.v7.widget.SearchView;

final class HomeAddressSearchCloseListener implements SearchView.b {
  private static final HomeAddressSearchCloseListener INSTANCE = new HomeAddressSearchCloseListener();

  private HomeAddressSearchCloseListener() {
  }

  public static SearchView.b getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a() {
      return HomeAddressFromFragment2.closeSearch();
  }
}
