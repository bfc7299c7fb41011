/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorK, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderK implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderK(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderK(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorK(presenter, (java.lang.Throwable) o);
  }
}
