/*
 * Stores each emitted value, cast to UserInfoModel.UserBean, in the userBean field of the fragment
 * captured at creation, replacing whatever user it held before.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Action1;

final class UserBeanSetter implements Action1 {

    private final UserInfoFragment fragment;

    private UserBeanSetter(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserBeanSetter(fragment);
    }

    @Override
    public void call(Object user) {
        fragment.userBean=(UserInfoModel.UserBean)user;
    }
}
