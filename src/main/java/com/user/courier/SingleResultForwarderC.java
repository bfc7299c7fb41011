/*
 * Routes each SingleResultModel into HomePresenter.handleSingleResultC along with the presenter
 * fixed at creation, keeping this stream apart from the other single-result forwarders.
 */
package com.user.courier;

import com.user.model.network.SingleResultModel;

final class SingleResultForwarderC implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private SingleResultForwarderC(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new SingleResultForwarderC(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type fails this cast with ClassCastException.
    HomePresenter.handleSingleResultC(presenter, (SingleResultModel) o);
  }
}
