/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorD, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderD implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderD(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderD(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorD(presenter, (java.lang.Throwable) o);
  }
}
