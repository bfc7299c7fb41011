/*
 * Shared, stateless RxJava callback that casts each value to UserInfoModel.UserBean and passes it
 * to the static acceptUserBean, without reference to any fragment instance.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Action1;

final class UserBeanStaticHandler implements Action1 {

    private static final UserBeanStaticHandler INSTANCE = new UserBeanStaticHandler();

    private UserBeanStaticHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object user) {
        UserInfoFragment.acceptUserBean((UserInfoModel.UserBean)user);
    }
}
