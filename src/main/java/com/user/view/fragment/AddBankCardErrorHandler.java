/*
 * Shared, stateless RxJava callback: it casts each value it receives to Throwable and passes it to
 * AddBankCardFragment2.handleError, so one instance can serve every subscription.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddBankCardErrorHandler implements Action1 {

    private static final AddBankCardErrorHandler INSTANCE = new AddBankCardErrorHandler();

    private AddBankCardErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AddBankCardFragment2.handleError((Throwable)throwable);
    }
}
