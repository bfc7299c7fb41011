/*
 * RxJava callback bound to one UserInfoFragment and six strings fixed at creation. Each emitted
 * SingleResultModel is forwarded to handleSubmitResult together with the fragment and the strings,
 * which keep the order they had in create.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;
import rx.functions.Action1;

final class UserInfoSubmitHandler implements Action1 {

    private final UserInfoFragment fragment;
    /**
     * Because the strings are captured when the callback is built, later edits to the source
     * fields do not change what handleSubmitResult receives for this result.
     */
    private final String param1;
    private final String param2;
    private final String param3;
    private final String param4;
    private final String param5;
    private final String param6;

    private UserInfoSubmitHandler(UserInfoFragment fragment, String param1, String param2, String param3, String param4, String param5, String param6) {
        this.fragment = fragment;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
    }

    public static Action1 create(UserInfoFragment fragment, String param1, String param2, String param3, String param4, String param5, String param6) {
        return new UserInfoSubmitHandler(fragment, param1, param2, param3, param4, param5, param6);
    }

    @Override
    public void call(Object result) {
        UserInfoFragment.handleSubmitResult(fragment, param1, param2, param3, param4, param5, param6, (SingleResultModel)result);
    }
}
