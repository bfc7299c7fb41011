/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorG, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderG implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderG(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderG(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorG(presenter, (java.lang.Throwable) o);
  }
}
