/*
 * Routes a Throwable, with the held MyWalletFragment2, to access$3600. MyWalletRefreshErrorAction,
 * by contrast, passes no fragment.
 */
package com.user.view.fragment;

final class MyWalletErrorAction implements rx.b.b {
  private final MyWalletFragment2 fragment;

  private MyWalletErrorAction(MyWalletFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyWalletFragment2 fragment) {
    return new MyWalletErrorAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyWalletFragment2.access$3600(fragment, (Throwable) arg);
  }
}
