/*
 * Casts each value given to call to Throwable and passes it to handleLoadError on the
 * CourierDetailsFragment2 supplied to create.
 */
package com.user.view.fragment;

final class CourierDetailsLoadErrorConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsLoadErrorConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsLoadErrorConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleLoadError((Throwable) result);
  }
}
