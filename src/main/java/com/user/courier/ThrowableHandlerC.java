/*
 * Shares one stateless Action1 that passes each Throwable to the static
 * HomePresenter.reportErrorC, with no presenter involved.
 */
package com.user.courier;

final class ThrowableHandlerC implements rx.functions.Action1 {
  /**
   * This is built once at class load, and getInstance always returns it.
   */
  private static final ThrowableHandlerC instance = new ThrowableHandlerC();

  private ThrowableHandlerC() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    HomePresenter.reportErrorC((java.lang.Throwable) o);
  }
}
