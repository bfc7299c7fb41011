/*
 * Hands each emitted OrderDetailsModel to the instance method setOrderDetails on the presenter
 * captured at creation.
 */
package com.user.courier;

import com.user.model.network.OrderDetailsModel;

final class OrderDetailsHandler implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private OrderDetailsHandler(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new OrderDetailsHandler(presenter);
  }

  @Override
  public void call(Object o) {
    // An item of any other type throws ClassCastException here.
    presenter.setOrderDetails((OrderDetailsModel) o);
  }
}
