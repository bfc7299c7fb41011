/*
 * Casts each value given to call to Throwable and passes it to handleError on the
 * CourierDetailsFragment2 supplied to create.
 */
package com.user.view.fragment;

final class CourierDetailsErrorConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsErrorConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsErrorConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleError((Throwable) result);
  }
}
