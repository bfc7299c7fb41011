/*
 * Forwards each UserInfoModel.UserBean, rather than a whole UserInfoModel, to
 * HomePresenter.setUserInfo together with the presenter fixed at creation.
 */
package com.user.courier;

import com.user.model.local.UserInfoModel;

final class UserInfoForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private UserInfoForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new UserInfoForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // The stream must emit UserBean elements, or this cast throws.
    HomePresenter.setUserInfo(presenter, (UserInfoModel.UserBean) o);
  }
}
