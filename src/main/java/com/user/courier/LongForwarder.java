/*
 * Feeds each Long emitted by the subscribed stream into HomePresenter.startTimer along with the
 * presenter fixed at creation.
 */
package com.user.courier;

final class LongForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private LongForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new LongForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Emitted items must be Long, because this cast does not convert other numeric types.
    HomePresenter.startTimer(presenter, (java.lang.Long) o);
  }
}
