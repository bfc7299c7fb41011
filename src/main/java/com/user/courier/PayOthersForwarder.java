/*
 * Forwards each PayOthersModel to HomePresenter.handlePayOthers, along with the presenter and a
 * tag string that both stay fixed from creation.
 */
package com.user.courier;

import com.user.model.network.PayOthersModel;

final class PayOthersForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private final String tag;

  private PayOthersForwarder(HomePresenter presenter, String tag) {
    this.presenter = presenter;
    this.tag = tag;
  }

  public static rx.functions.Action1 create(HomePresenter presenter, String tag) {
    return new PayOthersForwarder(presenter, tag);
  }

  @Override
  public void call(Object o) {
    // Every emitted item carries the same tag, so a different tag requires a new instance from
    // create.
    HomePresenter.handlePayOthers(presenter, tag, (PayOthersModel) o);
  }
}
