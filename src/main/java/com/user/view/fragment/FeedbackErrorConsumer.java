/*
 * Casts each value given to call to Throwable and passes it to handleError on the FeedbackFragment
 * supplied to create.
 */
package com.user.view.fragment;

final class FeedbackErrorConsumer implements rx.b.b {
  private final FeedbackFragment fragment;

  private FeedbackErrorConsumer(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(FeedbackFragment fragment) {
    return new FeedbackErrorConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleError((Throwable) result);
  }
}
