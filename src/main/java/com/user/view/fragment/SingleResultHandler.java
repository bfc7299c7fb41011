/*
 * RxJava callback bound to one UserInfoFragment: each emitted value is cast to SingleResultModel
 * and forwarded, with that fragment, to handleSingleResult; values of another type throw
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;
import rx.functions.Action1;

final class SingleResultHandler implements Action1 {

    private final UserInfoFragment fragment;

    private SingleResultHandler(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new SingleResultHandler(fragment);
    }

    @Override
    public void call(Object result) {
        UserInfoFragment.handleSingleResult(fragment, (SingleResultModel)result);
    }
}
