/*
 * One shared, stateless Action1 that casts each received item to Throwable and passes it to the
 * static HomePresenter.handleCourierListError.
 */
package com.user.courier;

import rx.functions.Action1;

final class CourierListErrorAction implements Action1 {

    private final static CourierListErrorAction instance = new CourierListErrorAction();

    private CourierListErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleCourierListError((Throwable) it);
    }
}
