/*
 * Forwards each MyCourierListModel to HomePresenter.applyMyCourierList, which is a different
 * target from CourierListForwarder, together with the presenter captured at creation.
 */
package com.user.courier;

import com.user.model.network.MyCourierListModel;

final class CourierListForwarderB implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private CourierListForwarderB(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new CourierListForwarderB(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type fails this cast with ClassCastException.
    HomePresenter.applyMyCourierList(presenter, (MyCourierListModel) o);
  }
}
