/*
 * Passes each map Marker emitted to the Action1 into HomePresenter.handleMarker, together with the
 * presenter captured at creation.
 */
package com.user.courier;

import com.amap.api.maps.model.Marker;

final class MarkerForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private MarkerForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new MarkerForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Anything that is not a Marker fails this cast with ClassCastException.
    HomePresenter.handleMarker(presenter, (Marker) o);
  }
}
