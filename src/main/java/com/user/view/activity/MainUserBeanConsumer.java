package com.user.view.activity;

import com.user.model.local.UserInfoModel;

/**
 * Bound to one activity so the handler can store the user on it; each element must be a UserBean.
 */
final /* synthetic */ class MainUserBeanConsumer implements rx.b.b {

    private final MainActivity activity;

    private MainUserBeanConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(MainActivity activity) {
        return new MainUserBeanConsumer(activity);
    }

    @Override
    public void call(Object o) {
        MainActivity.lambda$userInfoToLocal$23(this.activity, ((UserInfoModel.UserBean) o));
    }
}
