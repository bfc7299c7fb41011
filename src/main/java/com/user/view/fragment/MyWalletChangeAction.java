/*
 * Delivers each MyWalletChangeBus event to access$3300 on the MyWalletFragment2 held since
 * creation. An event of any other non-null type throws ClassCastException at the cast.
 */
package com.user.view.fragment;

import com.user.bus.MyWalletChangeBus;

final class MyWalletChangeAction implements rx.b.b {
  private final MyWalletFragment2 fragment;

  private MyWalletChangeAction(MyWalletFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyWalletFragment2 fragment) {
    return new MyWalletChangeAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyWalletFragment2.access$3300(fragment, (MyWalletChangeBus) arg);
  }
}
