/*
 * RxJava callback bound to one UserInfoFragment: each emitted value is cast to
 * UserInfoModel.UserBean and handed, with that fragment, to handleUserBean; other types fail the
 * cast.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Action1;

final class UserBeanHandler implements Action1 {

    private final UserInfoFragment fragment;

    private UserBeanHandler(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserBeanHandler(fragment);
    }

    @Override
    public void call(Object user) {
        UserInfoFragment.handleUserBean(fragment, (UserInfoModel.UserBean)user);
    }
}
