/*
 * Action1 that forwards each item uncast, whatever its type and including null, to the bound
 * presenter's onObjectReceived, so no cast in this class can fail.
 */
package com.user.courier;

import rx.functions.Action1;

final class ObjectAction implements Action1 {

    private final HomePresenter presenter;

    private ObjectAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new ObjectAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.onObjectReceived(it);
    }
}
