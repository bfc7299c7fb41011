/*
 * Forwards each MyCourierListModel emitted to the subscribed Action1 into
 * HomePresenter.refreshMyCouriers, along with the presenter fixed at creation.
 */
package com.user.courier;

import com.user.model.network.MyCourierListModel;

final class CourierListForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private CourierListForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new CourierListForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type fails this cast with ClassCastException, and a null item passes through
    // as null.
    HomePresenter.refreshMyCouriers(presenter, (MyCourierListModel) o);
  }
}
