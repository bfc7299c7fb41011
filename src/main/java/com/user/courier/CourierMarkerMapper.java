/*
 * Func1 that fixes one NearbyCouriersModel at creation and, for each Marker it receives, returns
 * what HomePresenter.matchCourierMarker gives for that courier and marker; create makes a separate
 * mapper per courier.
 */
package com.user.courier;

import com.amap.api.maps.model.Marker;
import com.user.model.network.NearbyCouriersModel;

import rx.functions.Func1;

final class CourierMarkerMapper implements Func1 {

    private final NearbyCouriersModel courier;

    private CourierMarkerMapper(NearbyCouriersModel courier) {
        this.courier = courier;
    }

    public static Func1 create(NearbyCouriersModel courier) {
        return new CourierMarkerMapper(courier);
    }

    @Override
    public Object call(Object it) {
        return HomePresenter.matchCourierMarker(courier, (Marker) it);
    }
}
