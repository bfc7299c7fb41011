/*
 * Casts each value given to call to Throwable and passes it to handleEvaluationError on the
 * CourierDetailsFragment2 supplied to create.
 */
package com.user.view.fragment;

final class CourierDetailsFailureConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsFailureConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsFailureConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleEvaluationError((Throwable) result);
  }
}
