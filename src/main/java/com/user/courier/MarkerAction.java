/*
 * Action1 that casts each item to an AMap Marker and passes it to the bound presenter's
 * onMarkerClick; non-Marker items throw ClassCastException.
 */
package com.user.courier;

import com.amap.api.maps.model.Marker;

import rx.functions.Action1;

final class MarkerAction implements Action1 {

    private final HomePresenter presenter;

    private MarkerAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new MarkerAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.onMarkerClick((Marker) it);
    }
}
