/*
 * Delivers each QrSendOrderBus event from the subscribed stream to HomePresenter.handleQrSendOrder
 * with the presenter captured at creation.
 */
package com.user.courier;

import com.user.bus.QrSendOrderBus;

final class QrSendOrderForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private QrSendOrderForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new QrSendOrderForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type throws ClassCastException at this cast.
    HomePresenter.handleQrSendOrder(presenter, (QrSendOrderBus) o);
  }
}
