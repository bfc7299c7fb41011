/*
 * Casts each value given to call to Throwable and passes it to handleSubmitError on the
 * CourierDetailsFragment2 supplied to create.
 */
package com.user.view.fragment;

final class CourierDetailsSubmitErrorConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsSubmitErrorConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsSubmitErrorConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleSubmitError((Throwable) result);
  }
}
