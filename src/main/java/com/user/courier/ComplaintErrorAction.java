/*
 * Action1 bound to one presenter at creation; each item is cast to Throwable and passed to that
 * presenter's handleComplaintError, so other types throw ClassCastException.
 */
package com.user.courier;

import rx.functions.Action1;

final class ComplaintErrorAction implements Action1 {

    private final HomePresenter presenter;

    private ComplaintErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new ComplaintErrorAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleComplaintError((Throwable) it);
    }
}
