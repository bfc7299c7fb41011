/*
 * Action1 bound to one presenter that casts each item to Throwable and hands it to that
 * presenter's handleLogisticsError; create makes a new instance per call.
 */
package com.user.courier;

import rx.functions.Action1;

final class LogisticsErrorAction implements Action1 {

    private final HomePresenter presenter;

    private LogisticsErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new LogisticsErrorAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleLogisticsError((Throwable) it);
    }
}
