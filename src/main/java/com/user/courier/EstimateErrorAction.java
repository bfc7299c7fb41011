/*
 * Action1 holding one presenter that casts every item to Throwable and passes it to that
 * presenter's handleEstimateError; a non-Throwable item throws ClassCastException.
 */
package com.user.courier;

import rx.functions.Action1;

final class EstimateErrorAction implements Action1 {

    private final HomePresenter presenter;

    private EstimateErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new EstimateErrorAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleEstimateError((Throwable) it);
    }
}
