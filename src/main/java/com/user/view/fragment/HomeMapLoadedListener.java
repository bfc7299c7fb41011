/*
 * An AMap map-loaded callback that forwards to HomeFragment.onMapReady with the fragment captured
 * at creation; each create call builds a fresh listener.
 */
package com.user.view.fragment;

import com.amap.api.maps.AMap;

final class HomeMapLoadedListener implements AMap.OnMapLoadedListener {
  private final HomeFragment fragment;

  private HomeMapLoadedListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AMap.OnMapLoadedListener create(HomeFragment fragment) {
    return new HomeMapLoadedListener(fragment);
  }

  @Override public void onMapLoaded() {
    HomeFragment.onMapReady(fragment);
  }
}
