/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorO, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderO implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderO(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderO(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorO(presenter, (java.lang.Throwable) o);
  }
}
