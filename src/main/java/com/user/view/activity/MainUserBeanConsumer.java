/*
 * RxJava action that casts each element to a user bean and passes it, with the activity captured
 * at creation, to MainActivity.fillHeader.
 */
package com.user.view.activity;

import com.user.model.local.UserInfoModel;

final /* synthetic */ class MainUserBeanConsumer implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainUserBeanConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(MainActivity activity) {
        return new MainUserBeanConsumer(activity);
    }

    @Override
    public void call(Object user) {
        MainActivity.fillHeader(this.activity, ((UserInfoModel.UserBean) user));
    }
}
