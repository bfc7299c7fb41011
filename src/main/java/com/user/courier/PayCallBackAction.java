/*
 * Action1 that casts each item to PayCallBack and passes it to the bound presenter's
 * handlePayCallBack; an item of another type throws ClassCastException.
 */
package com.user.courier;

import com.user.bus.PayCallBack;

import rx.functions.Action1;

final class PayCallBackAction implements Action1 {

    private final HomePresenter presenter;

    private PayCallBackAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new PayCallBackAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handlePayCallBack((PayCallBack) it);
    }
}
