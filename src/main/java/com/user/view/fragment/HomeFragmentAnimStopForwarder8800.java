/*
 * Delivers an animation Stop callback to HomeFragment.access$8800 with a LatLng and an int index
 * captured by create. Because the fields are final, two listeners made with different indexes, for
 * example 0 and 1, keep passing 0 and 1 respectively whenever they stop.
 */
package com.user.view.fragment;

import com.amap.api.maps.model.LatLng;
import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimStopForwarder8800 implements AnimationListener.Stop {
  private final HomeFragment fragment;
  private final LatLng latLng;
  private final int index;

  private HomeFragmentAnimStopForwarder8800(HomeFragment fragment, LatLng latLng, int index) {
    this.fragment = fragment;
    this.latLng = latLng;
    this.index = index;
  }

  public static AnimationListener.Stop create(HomeFragment fragment, LatLng latLng, int index) {
    return new HomeFragmentAnimStopForwarder8800(fragment, latLng, index);
  }

  @Override
  public void onStop() {
    HomeFragment.access$8800(this.fragment, this.latLng, this.index);
  }
}
