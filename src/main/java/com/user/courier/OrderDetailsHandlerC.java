/*
 * Hands each emitted OrderDetailsModel to setOrderDetails on the presenter captured at creation,
 * matching OrderDetailsHandler and OrderDetailsHandlerB.
 */
package com.user.courier;

import com.user.model.network.OrderDetailsModel;

final class OrderDetailsHandlerC implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private OrderDetailsHandlerC(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new OrderDetailsHandlerC(presenter);
  }

  @Override
  public void call(Object o) {
    // An item of any other type throws ClassCastException here.
    presenter.setOrderDetails((OrderDetailsModel) o);
  }
}
