/*
 * Shared, stateless RxJava callback that casts each received value to Throwable and passes it to
 * AddBankCardFragment2.handleFailure; it needs no fragment, so one instance serves all.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddBankCardFailureHandler implements Action1 {

    private static final AddBankCardFailureHandler INSTANCE = new AddBankCardFailureHandler();

    private AddBankCardFailureHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AddBankCardFragment2.handleFailure((Throwable)throwable);
    }
}
