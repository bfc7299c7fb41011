/*
 * Rx callback that hands each emitted UserBean to setUpUser on the AddressDetailsFragment2 given
 * to create. The bean passes through unchanged, and each create call returns a new instance.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel.UserBean;

import rx.functions.Action1;

final class AddressDetailsUserAction implements Action1<UserBean> {
  private final AddressDetailsFragment2 fragment;

  private AddressDetailsUserAction(AddressDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<UserBean> create(AddressDetailsFragment2 fragment) {
    return new AddressDetailsUserAction(fragment);
  }

  @Override
  public void call(UserBean arg) {
    fragment.setUpUser(arg);
  }
}
