/*
 * Shared, stateless RxJava callback that casts each received value to Throwable and passes it to
 * the static WithDrawDetailsFragment2.logError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class WithDrawDetailsErrorLogger implements Action1 {

    private static final WithDrawDetailsErrorLogger INSTANCE = new WithDrawDetailsErrorLogger();

    private WithDrawDetailsErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        WithDrawDetailsFragment2.logError((Throwable)throwable);
    }
}
