/*
 * Action1 that casts each item to String and passes it to the bound presenter's setUserName;
 * create builds one instance per presenter.
 */
package com.user.courier;

import rx.functions.Action1;

final class UserNameAction implements Action1 {

    private final HomePresenter presenter;

    private UserNameAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new UserNameAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.setUserName((String) it);
    }
}
