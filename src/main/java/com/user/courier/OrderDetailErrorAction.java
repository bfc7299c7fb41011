/*
 * Action1 bound to one presenter that casts each item to Throwable and passes it to
 * handleOrderDetailError; create returns a new instance for each presenter.
 */
package com.user.courier;

import rx.functions.Action1;

final class OrderDetailErrorAction implements Action1 {

    private final HomePresenter presenter;

    private OrderDetailErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new OrderDetailErrorAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleOrderDetailError((Throwable) it);
    }
}
