/*
 * Sends each SendOrderModel to HomePresenter.handleSendOrder, not handleSendOrderB, together with
 * the presenter captured at creation.
 */
package com.user.courier;

import com.user.model.network.SendOrderModel;

final class SendOrderForwarderB implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private SendOrderForwarderB(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new SendOrderForwarderB(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type throws ClassCastException at this cast.
    HomePresenter.handleSendOrder(presenter, (SendOrderModel) o);
  }
}
