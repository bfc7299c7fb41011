/*
 * Writes straight to the fragment: each UserInfoModel.UserBean received replaces fragment.user.
 * The last value delivered wins, and a null argument clears the field.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;

final class MyWalletUserAction implements rx.b.b {
  private final MyWalletFragment2 fragment;

  private MyWalletUserAction(MyWalletFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyWalletFragment2 fragment) {
    return new MyWalletUserAction(fragment);
  }

  @Override
  public void call(Object arg) {
    fragment.user = (UserInfoModel.UserBean) arg;
  }
}
