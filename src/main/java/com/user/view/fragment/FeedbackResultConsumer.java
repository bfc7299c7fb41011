/*
 * Passes each value given to call, cast to SingleResultModel, to handleFeedbackResult on the
 * FeedbackFragment captured by create.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

final class FeedbackResultConsumer implements rx.b.b {
  private final FeedbackFragment fragment;

  private FeedbackResultConsumer(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(FeedbackFragment fragment) {
    return new FeedbackResultConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleFeedbackResult((SingleResultModel) result);
  }
}
