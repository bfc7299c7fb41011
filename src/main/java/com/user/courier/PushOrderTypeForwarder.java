/*
 * Delivers each PushOrderTypeModel emitted to the Action1 into HomePresenter.setPushOrderType
 * along with the presenter captured at creation.
 */
package com.user.courier;

import com.user.model.network.PushOrderTypeModel;

final class PushOrderTypeForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private PushOrderTypeForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new PushOrderTypeForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type fails this cast with ClassCastException.
    HomePresenter.setPushOrderType(presenter, (PushOrderTypeModel) o);
  }
}
