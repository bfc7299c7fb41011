/*
 * Action1 bound to one presenter that casts each item to NearbyCouriersModel.DatasBean and passes
 * it to addCourierMarker, one call per item; items of another type throw ClassCastException.
 */
package com.user.courier;

import com.user.model.network.NearbyCouriersModel;

import rx.functions.Action1;

final class NearbyDatasAction implements Action1 {

    private final HomePresenter presenter;

    private NearbyDatasAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new NearbyDatasAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.addCourierMarker((NearbyCouriersModel.DatasBean) it);
    }
}
