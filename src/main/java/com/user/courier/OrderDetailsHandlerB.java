/*
 * Hands each emitted OrderDetailsModel to setOrderDetails on the presenter captured at creation,
 * doing exactly what OrderDetailsHandler does.
 */
package com.user.courier;

import com.user.model.network.OrderDetailsModel;

final class OrderDetailsHandlerB implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private OrderDetailsHandlerB(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new OrderDetailsHandlerB(presenter);
  }

  @Override
  public void call(Object o) {
    // An item of any other type throws ClassCastException here.
    presenter.setOrderDetails((OrderDetailsModel) o);
  }
}
