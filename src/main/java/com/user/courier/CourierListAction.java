/*
 * Action1 bound to one presenter; each item is cast to a raw List and handed to showItems, so a
 * non-List item throws ClassCastException.
 */
package com.user.courier;

import java.util.List;

import rx.functions.Action1;

final class CourierListAction implements Action1 {

    private final HomePresenter presenter;

    private CourierListAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new CourierListAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.showItems((List) it);
    }
}
