/*
 * RxJava error callback bound to one UserInfoFragment that casts each received value to Throwable
 * and passes it, with that fragment, to handleError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class UserInfoErrorHandler implements Action1 {

    private final UserInfoFragment fragment;

    private UserInfoErrorHandler(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserInfoErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        UserInfoFragment.handleError(fragment, (Throwable)throwable);
    }
}
