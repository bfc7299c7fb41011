/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorL, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderL implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderL(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderL(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorL(presenter, (java.lang.Throwable) o);
  }
}
