/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorP, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderP implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderP(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderP(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorP(presenter, (java.lang.Throwable) o);
  }
}
