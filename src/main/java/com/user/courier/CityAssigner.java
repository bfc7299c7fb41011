/*
 * Action1 that writes each item, cast to CityModel, straight into the bound presenter's cityModel
 * field, replacing the old value; a null item stores null.
 */
package com.user.courier;

import com.user.model.local.CityModel;

import rx.functions.Action1;

final class CityAssigner implements Action1 {

    private final HomePresenter presenter;

    private CityAssigner(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new CityAssigner(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.cityModel = (CityModel) it;
    }
}
