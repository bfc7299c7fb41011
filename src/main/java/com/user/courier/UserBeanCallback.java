/*
 * Action1 bound to one presenter that casts each item to UserInfoModel.UserBean and passes it to
 * setUserBean; unlike UserBeanAction, it targets a presenter instance rather than a static method.
 */
package com.user.courier;

import com.user.model.local.UserInfoModel;

import rx.functions.Action1;

final class UserBeanCallback implements Action1 {

    private final HomePresenter presenter;

    private UserBeanCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new UserBeanCallback(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.setUserBean((UserInfoModel.UserBean) it);
    }
}
