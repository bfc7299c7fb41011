/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorB, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderB implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderB(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderB(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorB(presenter, (java.lang.Throwable) o);
  }
}
