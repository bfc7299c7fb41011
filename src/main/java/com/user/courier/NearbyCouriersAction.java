/*
 * Action1 bound to one presenter; each item is cast to NearbyCouriersModel and handed to
 * handleNearbyCouriers, so an item of another type fails with ClassCastException before the
 * presenter is reached.
 */
package com.user.courier;

import com.user.model.network.NearbyCouriersModel;

import rx.functions.Action1;

final class NearbyCouriersAction implements Action1 {

    private final HomePresenter presenter;

    private NearbyCouriersAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new NearbyCouriersAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleNearbyCouriers((NearbyCouriersModel) it);
    }
}
