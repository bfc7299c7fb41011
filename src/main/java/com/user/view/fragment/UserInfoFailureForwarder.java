/*
 * RxJava error callback bound to one UserInfoFragment: each received value is cast to Throwable
 * and forwarded, with that fragment, to forwardFailure.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class UserInfoFailureForwarder implements Action1 {

    private final UserInfoFragment fragment;

    private UserInfoFailureForwarder(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserInfoFailureForwarder(fragment);
    }

    @Override
    public void call(Object throwable) {
        UserInfoFragment.forwardFailure(fragment, (Throwable)throwable);
    }
}
