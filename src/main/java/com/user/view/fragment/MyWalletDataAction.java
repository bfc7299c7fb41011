/*
 * Passes each MyWalletModel to access$3500 on the MyWalletFragment2 held since creation, so all
 * handling of the model happens in the fragment.
 */
package com.user.view.fragment;

import com.user.model.network.MyWalletModel;

final class MyWalletDataAction implements rx.b.b {
  private final MyWalletFragment2 fragment;

  private MyWalletDataAction(MyWalletFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyWalletFragment2 fragment) {
    return new MyWalletDataAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyWalletFragment2.access$3500(fragment, (MyWalletModel) arg);
  }
}
