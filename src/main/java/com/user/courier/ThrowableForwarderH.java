/*
 * Routes each Throwable from an RxJava error callback to HomePresenter.handleErrorH, together with
 * the presenter captured at creation.
 */
package com.user.courier;

final class ThrowableForwarderH implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ThrowableForwarderH(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ThrowableForwarderH(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item fails this cast.
    HomePresenter.handleErrorH(presenter, (java.lang.Throwable) o);
  }
}
