/*
 * Assigns each emitted value, cast to UserInfoModel.UserBean, to the userBean field of the
 * fragment captured at creation, so that field always holds the last user received.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Action1;

final class UserBeanAssigner implements Action1 {

    private final UserInfoFragment fragment;

    private UserBeanAssigner(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserBeanAssigner(fragment);
    }

    @Override
    public void call(Object user) {
        fragment.userBean=(UserInfoModel.UserBean)user;
    }
}
