/*
 * Passes each OrderDetailsModel emitted to this Action1 into HomePresenter.applyOrderDetails along
 * with the presenter fixed at creation.
 */
package com.user.courier;

import com.user.model.network.OrderDetailsModel;

final class OrderDetailsForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private OrderDetailsForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new OrderDetailsForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type throws ClassCastException at this cast.
    HomePresenter.applyOrderDetails(presenter, (OrderDetailsModel) o);
  }
}
