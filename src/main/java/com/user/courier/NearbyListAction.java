/*
 * Action1 holding a presenter and a NearbyCouriersModel; each item is cast to a raw List and
 * passed, together with the stored model, to handleNearbyList, so every list reaches the presenter
 * paired with the model this instance was created for.
 */
package com.user.courier;

import com.user.model.network.NearbyCouriersModel;

import java.util.List;

import rx.functions.Action1;

final class NearbyListAction implements Action1 {

    private final HomePresenter presenter;

    private final NearbyCouriersModel courier;

    private NearbyListAction(HomePresenter presenter, NearbyCouriersModel courier) {
        this.presenter = presenter;
        this.courier = courier;
    }

    public static Action1 create(HomePresenter presenter, NearbyCouriersModel courier) {
        return new NearbyListAction(presenter, courier);
    }

    @Override
    public void call(Object it) {
        presenter.handleNearbyList(courier, (List) it);
    }
}
