/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorM, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderM implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderM(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderM(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorM(presenter, (java.lang.Throwable) o);
  }
}
