/*
 * Stateless Action1 exposed through getInstance that casts each item to Throwable and passes it to
 * the static HomePresenter.handleCourierError.
 */
package com.user.courier;

import rx.functions.Action1;

final class CourierErrorAction implements Action1 {

    private final static CourierErrorAction instance = new CourierErrorAction();

    private CourierErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleCourierError((Throwable) it);
    }
}
