/*
 * RxJava error callback bound to one UserInfoFragment: each throwable is cast and passed, with
 * that fragment, to handleUserInfoError for handling.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class UserInfoErrorForwarder implements Action1 {

    private final UserInfoFragment fragment;

    private UserInfoErrorForwarder(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserInfoErrorForwarder(fragment);
    }

    @Override
    public void call(Object throwable) {
        UserInfoFragment.handleUserInfoError(fragment, (Throwable)throwable);
    }
}
