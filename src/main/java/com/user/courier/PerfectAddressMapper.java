/*
 * Func1 bound to one presenter that casts its input to PerfectAddressFinish and returns whatever
 * that presenter's mapPerfectAddress produces; a presenter instance is needed, unlike the shared
 * static mappers.
 */
package com.user.courier;

import com.user.bus.PerfectAddressFinish;

import rx.functions.Func1;

final class PerfectAddressMapper implements Func1 {

    private final HomePresenter presenter;

    private PerfectAddressMapper(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(HomePresenter presenter) {
        return new PerfectAddressMapper(presenter);
    }

    @Override
    public Object call(Object it) {
        return presenter.mapPerfectAddress((PerfectAddressFinish) it);
    }
}
