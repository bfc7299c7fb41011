/*
 * Forwards each NearbyCouriersModel.DatasBean entry to HomePresenter.setToAddress, together with
 * the presenter captured at creation.
 */
package com.user.courier;

import com.user.model.network.NearbyCouriersModel;

final class NearbyCourierForwarderB implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private NearbyCourierForwarderB(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new NearbyCourierForwarderB(presenter);
  }

  @Override
  public void call(Object o) {
    // Any item that is not a DatasBean fails this cast with ClassCastException.
    HomePresenter.setToAddress(presenter, (NearbyCouriersModel.DatasBean) o);
  }
}
