/*
 * Sends each SendOrderModel to HomePresenter.handleSendOrderB, not handleSendOrder, together with
 * the presenter captured at creation.
 */
package com.user.courier;

import com.user.model.network.SendOrderModel;

final class SendOrderForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private SendOrderForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new SendOrderForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type throws ClassCastException at this cast.
    HomePresenter.handleSendOrderB(presenter, (SendOrderModel) o);
  }
}
