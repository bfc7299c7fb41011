/*
 * Stateless Action1 shared through getInstance; it casts each item to Throwable and hands it to
 * the static HomePresenter.handleCityError.
 */
package com.user.courier;

import rx.functions.Action1;

final class CityErrorAction implements Action1 {

    private final static CityErrorAction instance = new CityErrorAction();

    private CityErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleCityError((Throwable) it);
    }
}
