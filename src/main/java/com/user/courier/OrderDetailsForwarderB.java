/*
 * Passes each OrderDetailsModel into HomePresenter.handleOrderDetails, which is a different target
 * from OrderDetailsForwarder, with the presenter captured at creation.
 */
package com.user.courier;

import com.user.model.network.OrderDetailsModel;

final class OrderDetailsForwarderB implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private OrderDetailsForwarderB(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new OrderDetailsForwarderB(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type throws ClassCastException at this cast.
    HomePresenter.handleOrderDetails(presenter, (OrderDetailsModel) o);
  }
}
