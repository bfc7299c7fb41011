/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorF, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderF implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderF(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderF(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorF(presenter, (java.lang.Throwable) o);
  }
}
