/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorJ, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderJ implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderJ(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderJ(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorJ(presenter, (java.lang.Throwable) o);
  }
}
