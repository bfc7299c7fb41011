/*
 * RxJava callback bound to one UserInfoFragment: each emitted value is cast to
 * UserInfoModel.UserBean and passed, with that fragment, to forwardUserBean, which does the work.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Action1;

final class UserBeanForwarder implements Action1 {

    private final UserInfoFragment fragment;

    private UserBeanForwarder(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UserBeanForwarder(fragment);
    }

    @Override
    public void call(Object user) {
        UserInfoFragment.forwardUserBean(fragment, (UserInfoModel.UserBean)user);
    }
}
