/*
 * Shares one stateless Action1 that passes each Throwable to the static
 * HomePresenter.reportErrorE, with no presenter involved.
 */
package com.user.courier;

final class ThrowableHandlerE implements rx.functions.Action1 {
  /**
   * This is built once at class load, and getInstance always returns it.
   */
  private static final ThrowableHandlerE instance = new ThrowableHandlerE();

  private ThrowableHandlerE() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    HomePresenter.reportErrorE((java.lang.Throwable) o);
  }
}
