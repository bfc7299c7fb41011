/*
 * Shared, stateless RxJava callback that casts each emitted value to SingleResultModel and hands
 * it to the static UserInfoFragment.handleResult.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;
import rx.functions.Action1;

final class UserInfoResultHandler implements Action1 {

    private static final UserInfoResultHandler INSTANCE = new UserInfoResultHandler();

    private UserInfoResultHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        UserInfoFragment.handleResult((SingleResultModel)result);
    }
}
