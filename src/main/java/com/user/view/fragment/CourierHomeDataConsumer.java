/*
 * Passes each value given to call, cast to CourierHomeModel, to showCourier on the
 * CourierHomeFragment2 captured by create.
 */
package com.user.view.fragment;

import com.user.model.network.CourierHomeModel;

final class CourierHomeDataConsumer implements rx.b.b {
  private final CourierHomeFragment2 fragment;

  private CourierHomeDataConsumer(CourierHomeFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierHomeFragment2 fragment) {
    return new CourierHomeDataConsumer(fragment);
  }

  @Override
  public void call(Object courier) {
      fragment.showCourier((CourierHomeModel) courier);
  }
}
