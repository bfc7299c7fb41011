/*
 * One shared stateless instance forwards every Throwable to the static
 * MyWalletFragment2.access$3700, with no fragment attached.
 */
package com.user.view.fragment;

final class MyWalletRefreshErrorAction implements rx.b.b {
  private static final MyWalletRefreshErrorAction instance = new MyWalletRefreshErrorAction();

  private MyWalletRefreshErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    MyWalletFragment2.access$3700((Throwable) arg);
  }
}
