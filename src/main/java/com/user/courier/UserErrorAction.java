/*
 * Stateless Action1 that casts each item to Throwable and passes it to the static
 * HomePresenter.handleUserError.
 */
package com.user.courier;

import rx.functions.Action1;

final class UserErrorAction implements Action1 {

    private final static UserErrorAction instance = new UserErrorAction();

    private UserErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleUserError((Throwable) it);
    }
}
