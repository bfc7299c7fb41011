/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorN, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderN implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderN(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderN(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorN(presenter, (java.lang.Throwable) o);
  }
}
