/*
 * Casts each value given to call to Throwable and passes it to handleError on the
 * CourierCancelFragment2 supplied to create.
 */
package com.user.view.fragment;

final class CourierCancelErrorConsumer implements rx.b.b {
  private final CourierCancelFragment2 fragment;

  private CourierCancelErrorConsumer(CourierCancelFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierCancelFragment2 fragment) {
    return new CourierCancelErrorConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleError((Throwable) result);
  }
}
