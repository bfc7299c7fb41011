/*
 * Passes each value given to call, cast to OrderDetailsModel, to showOrderDetails on the
 * CourierDetailsFragment2 captured by create.
 */
package com.user.view.fragment;

import com.user.model.network.OrderDetailsModel;

final class CourierDetailsOrderConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsOrderConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsOrderConsumer(fragment);
  }

  @Override
  public void call(Object order) {
      // A value of another type fails the cast with ClassCastException.
      fragment.showOrderDetails((OrderDetailsModel) order);
  }
}
