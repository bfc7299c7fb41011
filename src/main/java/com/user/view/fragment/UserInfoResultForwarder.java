/*
 * RxJava callback bound to one UserInfoFragment: each emitted value is cast to SingleResultModel
 * and passed, with that fragment, to forwardResult; values of another type throw
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;
import rx.functions.Action1;

final class UserInfoResultForwarder implements Action1 {

    private final UserInfoFragment fragment;

    private UserInfoResultForwarder(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserInfoResultForwarder(fragment);
    }

    @Override
    public void call(Object result) {
        UserInfoFragment.forwardResult(fragment, (SingleResultModel)result);
    }
}
