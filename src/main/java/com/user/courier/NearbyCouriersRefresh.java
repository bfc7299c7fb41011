/*
 * Action0 that takes no input: it captures a presenter and a NearbyCouriersModel at creation and
 * calls refreshNearbyCouriers on that presenter with that same model every time it runs, so a new
 * instance is needed for each model.
 */
package com.user.courier;

import com.user.model.network.NearbyCouriersModel;

import rx.functions.Action0;

final class NearbyCouriersRefresh implements Action0 {

    private final HomePresenter presenter;

    private final NearbyCouriersModel courier;

    private NearbyCouriersRefresh(HomePresenter presenter, NearbyCouriersModel courier) {
        this.presenter = presenter;
        this.courier = courier;
    }

    public static Action0 create(HomePresenter presenter, NearbyCouriersModel courier) {
        return new NearbyCouriersRefresh(presenter, courier);
    }

    @Override
    public void call() {
        presenter.refreshNearbyCouriers(courier);
    }
}
