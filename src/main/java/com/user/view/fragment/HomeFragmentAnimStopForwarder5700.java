/*
 * Delivers an animation Stop callback to HomeFragment.access$5700 together with a LatLng and an
 * int index fixed when create was called. All three values are final fields, so reassigning the
 * caller's variables afterwards does not change what the stop callback passes.
 */
package com.user.view.fragment;

import com.amap.api.maps.model.LatLng;
import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentAnimStopForwarder5700 implements AnimationListener.Stop {
  private final HomeFragment fragment;
  private final LatLng latLng;
  private final int index;

  private HomeFragmentAnimStopForwarder5700(HomeFragment fragment, LatLng latLng, int index) {
    this.fragment = fragment;
    this.latLng = latLng;
    this.index = index;
  }

  public static AnimationListener.Stop create(HomeFragment fragment, LatLng latLng, int index) {
    return new HomeFragmentAnimStopForwarder5700(fragment, latLng, index);
  }

  @Override
  public void onStop() {
    // The argument order of fragment, point and then index must match the parameters of
    // access$5700.
    HomeFragment.access$5700(this.fragment, this.latLng, this.index);
  }
}
