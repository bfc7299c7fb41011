/*
 * Action1 bound to one presenter that casts each item to Throwable and passes it to
 * handleSendError; non-Throwable items throw ClassCastException.
 */
package com.user.courier;

import rx.functions.Action1;

final class SendErrorAction implements Action1 {

    private final HomePresenter presenter;

    private SendErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new SendErrorAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleSendError((Throwable) it);
    }
}
