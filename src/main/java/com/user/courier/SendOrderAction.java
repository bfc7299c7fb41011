/*
 * Action1 that casts each item to SendOrderModel and hands it to the bound presenter's
 * handleSendOrder; an item of another type throws ClassCastException before reaching the
 * presenter.
 */
package com.user.courier;

import com.user.model.network.SendOrderModel;

import rx.functions.Action1;

final class SendOrderAction implements Action1 {

    private final HomePresenter presenter;

    private SendOrderAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new SendOrderAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleSendOrder((SendOrderModel) it);
    }
}
