/*
 * Func1 that casts its input to CourierComListModel and returns whatever the static
 * HomePresenter.mapCourierCom produces; since it holds no state, one shared instance serves all
 * callers.
 */
package com.user.courier;

import com.user.model.network.CourierComListModel;

import rx.functions.Func1;

final class CourierComMapper implements Func1 {

    private final static CourierComMapper instance = new CourierComMapper();

    private CourierComMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object it) {
        return HomePresenter.mapCourierCom((CourierComListModel) it);
    }
}
