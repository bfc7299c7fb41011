/*
 * Forwards each OrderDetailsModel to HomePresenter.setOrderDetailsWithTag, together with the
 * presenter and a tag string that are both fixed when create is called.
 */
package com.user.courier;

import com.user.model.network.OrderDetailsModel;

final class OrderDetailsForwarderC implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private final String tag;

  private OrderDetailsForwarderC(HomePresenter presenter, String tag) {
    this.presenter = presenter;
    this.tag = tag;
  }

  public static rx.functions.Action1 create(HomePresenter presenter, String tag) {
    return new OrderDetailsForwarderC(presenter, tag);
  }

  @Override
  public void call(Object o) {
    // The same tag goes with every emitted item, so separate tags need separate forwarder
    // instances.
    HomePresenter.setOrderDetailsWithTag(presenter, tag, (OrderDetailsModel) o);
  }
}
