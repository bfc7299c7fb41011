/*
 * Casts each value given to call to Throwable and passes it to handleError on the
 * CourierHomeFragment2 supplied to create.
 */
package com.user.view.fragment;

final class CourierHomeErrorConsumer implements rx.b.b {
  private final CourierHomeFragment2 fragment;

  private CourierHomeErrorConsumer(CourierHomeFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierHomeFragment2 fragment) {
    return new CourierHomeErrorConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleError((Throwable) result);
  }
}
