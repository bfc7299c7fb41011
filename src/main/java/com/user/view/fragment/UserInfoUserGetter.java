/*
 * Shared, stateless RxJava mapping step that casts each value to UserInfoModel and emits its
 * getUser result; a null value throws NullPointerException here.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Func1;

final class UserInfoUserGetter implements Func1 {

    private static final UserInfoUserGetter INSTANCE = new UserInfoUserGetter();

    private UserInfoUserGetter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object model) {
        return ((UserInfoModel)model).getUser();
    }
}
