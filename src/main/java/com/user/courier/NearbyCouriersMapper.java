/*
 * Func1 bound to one presenter that casts its input to NearbyCouriersModel and returns whatever
 * that presenter's filterNearbyCouriers yields; unlike the shared mappers, it needs a presenter
 * instance.
 */
package com.user.courier;

import com.user.model.network.NearbyCouriersModel;

import rx.functions.Func1;

final class NearbyCouriersMapper implements Func1 {

    private final HomePresenter presenter;

    private NearbyCouriersMapper(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(HomePresenter presenter) {
        return new NearbyCouriersMapper(presenter);
    }

    @Override
    public Object call(Object it) {
        return presenter.filterNearbyCouriers((NearbyCouriersModel) it);
    }
}
