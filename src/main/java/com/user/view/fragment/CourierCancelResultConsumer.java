/*
 * Passes each value given to call, cast to SingleResultModel, to showCancelResult on the
 * CourierCancelFragment2 captured by create.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

final class CourierCancelResultConsumer implements rx.b.b {
  private final CourierCancelFragment2 fragment;

  private CourierCancelResultConsumer(CourierCancelFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierCancelFragment2 fragment) {
    return new CourierCancelResultConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      // A value of the wrong type fails the cast with ClassCastException.
      fragment.showCancelResult((SingleResultModel) result);
  }
}
