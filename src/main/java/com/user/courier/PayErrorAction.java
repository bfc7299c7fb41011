/*
 * One shared stateless Action1 that casts each item to Throwable and hands it to the static
 * HomePresenter.handlePayError.
 */
package com.user.courier;

import rx.functions.Action1;

final class PayErrorAction implements Action1 {

    private final static PayErrorAction instance = new PayErrorAction();

    private PayErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handlePayError((Throwable) it);
    }
}
