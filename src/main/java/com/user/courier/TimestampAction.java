/*
 * Action1 that casts each item to Long and passes it to the bound presenter's startTimer; an item
 * of another type throws ClassCastException.
 */
package com.user.courier;

import rx.functions.Action1;

final class TimestampAction implements Action1 {

    private final HomePresenter presenter;

    private TimestampAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new TimestampAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.startTimer((Long) it);
    }
}
