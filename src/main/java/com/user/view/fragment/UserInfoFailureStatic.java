/*
 * Shared, stateless RxJava callback that casts each received value to Throwable and passes it to
 * the static UserInfoFragment.logUserInfoFailure.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class UserInfoFailureStatic implements Action1 {

    private static final UserInfoFailureStatic INSTANCE = new UserInfoFailureStatic();

    private UserInfoFailureStatic() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        UserInfoFragment.logUserInfoFailure((Throwable)throwable);
    }
}
