/*
 * Shares one stateless Action1 that passes each Throwable to the static
 * HomePresenter.reportErrorA, with no presenter involved.
 */
package com.user.courier;

final class ThrowableHandlerA implements rx.functions.Action1 {
  /**
   * This is built once at class load, and getInstance always returns it.
   */
  private static final ThrowableHandlerA instance = new ThrowableHandlerA();

  private ThrowableHandlerA() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    HomePresenter.reportErrorA((java.lang.Throwable) o);
  }
}
