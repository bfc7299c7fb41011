/*
 * Shared, stateless RxJava callback that casts each received value to Throwable and hands it to
 * AddBankCardFragment2.logError, keeping no reference to any fragment.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddBankCardErrorLogger implements Action1 {

    private static final AddBankCardErrorLogger INSTANCE = new AddBankCardErrorLogger();

    private AddBankCardErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AddBankCardFragment2.logError((Throwable)throwable);
    }
}
