/*
 * Passes each value given to call, cast to SingleResultModel, to showEvaluationResult on the
 * CourierDetailsFragment2 captured by create.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

final class CourierDetailsSingleResultConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsSingleResultConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsSingleResultConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      // It takes the same SingleResultModel type as the submit result but routes it to the
      // evaluation handler instead.
      fragment.showEvaluationResult((SingleResultModel) result);
  }
}
