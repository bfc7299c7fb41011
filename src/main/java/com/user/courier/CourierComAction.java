/*
 * Action1 bound to one presenter that casts each item to CourierComListModel and passes it to
 * handleCourierCom; an item of another type throws ClassCastException before the presenter sees
 * it.
 */
package com.user.courier;

import com.user.model.network.CourierComListModel;

import rx.functions.Action1;

final class CourierComAction implements Action1 {

    private final HomePresenter presenter;

    private CourierComAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new CourierComAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleCourierCom((CourierComListModel) it);
    }
}
