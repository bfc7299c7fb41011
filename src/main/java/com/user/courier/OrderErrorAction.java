/*
 * Stateless Action1 with one shared instance that casts each item to Throwable and passes it to
 * the static HomePresenter.handleOrderError.
 */
package com.user.courier;

import rx.functions.Action1;

final class OrderErrorAction implements Action1 {

    private final static OrderErrorAction instance = new OrderErrorAction();

    private OrderErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleOrderError((Throwable) it);
    }
}
