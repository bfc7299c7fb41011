/*
 * Stateless Action1 returned by getInstance that casts each item to Throwable and passes it to the
 * static HomePresenter.handleProfileError.
 */
package com.user.courier;

import rx.functions.Action1;

final class ProfileErrorAction implements Action1 {

    private final static ProfileErrorAction instance = new ProfileErrorAction();

    private ProfileErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleProfileError((Throwable) it);
    }
}
