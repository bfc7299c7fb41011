/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorI, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderI implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderI(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderI(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorI(presenter, (java.lang.Throwable) o);
  }
}
