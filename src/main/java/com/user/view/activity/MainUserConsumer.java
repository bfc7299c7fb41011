/*
 * Stateless RxJava action that casts each element to a user bean and hands it to
 * MainActivity.saveUser. One shared instance serves all callers.
 */
package com.user.view.activity;

import com.user.model.local.UserInfoModel;

final /* synthetic */ class MainUserConsumer implements rx.functions.Action1 {

    private static final MainUserConsumer INSTANCE = new MainUserConsumer();

    private MainUserConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object user) {
        MainActivity.saveUser(((UserInfoModel.UserBean) user));
    }

}
