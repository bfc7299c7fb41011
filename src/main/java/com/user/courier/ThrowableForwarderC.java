/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorC, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderC implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderC(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderC(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorC(presenter, (java.lang.Throwable) o);
  }
}
