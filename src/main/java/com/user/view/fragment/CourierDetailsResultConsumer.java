/*
 * Passes each value given to call, cast to SingleResultModel, to showSubmitResult on the
 * CourierDetailsFragment2 captured by create.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

final class CourierDetailsResultConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsResultConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsResultConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      // A value of another type throws ClassCastException here, while null is passed on.
      fragment.showSubmitResult((SingleResultModel) result);
  }
}
