/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorE, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderE implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderE(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderE(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorE(presenter, (java.lang.Throwable) o);
  }
}
