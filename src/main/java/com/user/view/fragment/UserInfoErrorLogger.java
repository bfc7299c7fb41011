/*
 * Shared, stateless RxJava callback that casts each received value to Throwable and hands it to
 * UserInfoFragment.logError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class UserInfoErrorLogger implements Action1 {

    private static final UserInfoErrorLogger INSTANCE = new UserInfoErrorLogger();

    private UserInfoErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        UserInfoFragment.logError((Throwable)throwable);
    }
}
