/*
 * Shares one stateless Action1 that passes each Throwable to the static
 * HomePresenter.reportErrorD, with no presenter involved.
 */
package com.user.courier;

final class ThrowableHandlerD implements rx.functions.Action1 {
  /**
   * This is built once at class load, and getInstance always returns it.
   */
  private static final ThrowableHandlerD instance = new ThrowableHandlerD();

  private ThrowableHandlerD() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    HomePresenter.reportErrorD((java.lang.Throwable) o);
  }
}
