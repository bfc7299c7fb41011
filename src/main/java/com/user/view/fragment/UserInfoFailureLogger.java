/*
 * Shared, stateless RxJava callback that casts each received value to Throwable and passes it to
 * UserInfoFragment.logFailure.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class UserInfoFailureLogger implements Action1 {

    private static final UserInfoFailureLogger INSTANCE = new UserInfoFailureLogger();

    private UserInfoFailureLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        UserInfoFragment.logFailure((Throwable)throwable);
    }
}
