/*
 * Shares one stateless Action1 that passes each Throwable to the static
 * HomePresenter.reportErrorB, with no presenter involved.
 */
package com.user.courier;

final class ThrowableHandlerB implements rx.functions.Action1 {
  /**
   * This is built once at class load, and getInstance always returns it.
   */
  private static final ThrowableHandlerB instance = new ThrowableHandlerB();

  private ThrowableHandlerB() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    HomePresenter.reportErrorB((java.lang.Throwable) o);
  }
}
