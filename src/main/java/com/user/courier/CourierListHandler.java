/*
 * Hands each emitted MyCourierListModel to the instance method setMyCourierList on the presenter
 * captured at creation, not to a static helper.
 */
package com.user.courier;

import com.user.model.network.MyCourierListModel;

final class CourierListHandler implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private CourierListHandler(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new CourierListHandler(presenter);
  }

  @Override
  public void call(Object o) {
    // An item of any other type throws ClassCastException here.
    presenter.setMyCourierList((MyCourierListModel) o);
  }
}
