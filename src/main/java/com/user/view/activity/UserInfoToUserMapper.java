/*
 * Stateless RxJava function that unwraps each UserInfoModel element into its user through getUser.
 * A null element passes the cast, and the getUser call on it then throws NullPointerException.
 */
package com.user.view.activity;

import com.user.model.local.UserInfoModel;

final /* synthetic */ class UserInfoToUserMapper implements rx.functions.Func1 {

    private static final UserInfoToUserMapper INSTANCE = new UserInfoToUserMapper();

    private UserInfoToUserMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object userInfo) {
        return ((UserInfoModel) userInfo).getUser();
    }

}
