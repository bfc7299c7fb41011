/*
 * Shared stateless Action1 that casts each item to UserInfoModel.UserBean and passes it to the
 * static HomePresenter.handleUserBean; getInstance always returns one instance.
 */
package com.user.courier;

import com.user.model.local.UserInfoModel;

import rx.functions.Action1;

final class UserBeanAction implements Action1 {

    private final static UserBeanAction instance = new UserBeanAction();

    private UserBeanAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleUserBean((UserInfoModel.UserBean) it);
    }
}
