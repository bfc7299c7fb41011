/*
 * Delivers each UpdateUserInfoModel event from the subscribed stream to
 * HomePresenter.updateUserInfo, along with the presenter captured at creation.
 */
package com.user.courier;

import com.user.bus.UpdateUserInfoModel;

final class UpdateUserInfoForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private UpdateUserInfoForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new UpdateUserInfoForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type throws ClassCastException at this cast.
    HomePresenter.updateUserInfo(presenter, (UpdateUserInfoModel) o);
  }
}
