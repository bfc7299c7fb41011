/*
 * Casts each value given to call to Throwable and passes it to handleFailure, not handleError, on
 * the CourierCancelFragment2 supplied to create.
 */
package com.user.view.fragment;

final class CourierCancelFailureConsumer implements rx.b.b {
  private final CourierCancelFragment2 fragment;

  private CourierCancelFailureConsumer(CourierCancelFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierCancelFragment2 fragment) {
    return new CourierCancelFailureConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleFailure((Throwable) result);
  }
}
