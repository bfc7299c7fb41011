/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorA, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderA implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderA(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderA(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorA(presenter, (java.lang.Throwable) o);
  }
}
