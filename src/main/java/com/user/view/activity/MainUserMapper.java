/*
 * Stateless RxJava function that casts each element to a user bean and returns whatever
 * MainActivity.hasUser gives for it. One instance is shared.
 */
package com.user.view.activity;

import com.user.model.local.UserInfoModel;

final /* synthetic */ class MainUserMapper implements rx.functions.Func1 {

    private static final MainUserMapper INSTANCE = new MainUserMapper();

    private MainUserMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object user) {
        return MainActivity.hasUser(((UserInfoModel.UserBean) user));
    }
}
