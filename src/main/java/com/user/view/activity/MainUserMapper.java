package com.user.view.activity;

import com.user.model.local.UserInfoModel;

/**
 * Needs no activity, so one INSTANCE is shared; the input must be a UserInfoModel.UserBean.
 */
final /* synthetic */ class MainUserMapper implements rx.b.e {

    private static final MainUserMapper INSTANCE = new MainUserMapper();

    private MainUserMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return MainActivity.lambda$switchEvent$4(((UserInfoModel.UserBean) o));
    }
}
