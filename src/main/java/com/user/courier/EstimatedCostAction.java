/*
 * Action1 bound to one presenter that casts each item to EstimatedCostModel and passes it to
 * setEstimatedCost; an item of another type throws ClassCastException before reaching the
 * presenter.
 */
package com.user.courier;

import com.user.model.network.EstimatedCostModel;

import rx.functions.Action1;

final class EstimatedCostAction implements Action1 {

    private final HomePresenter presenter;

    private EstimatedCostAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new EstimatedCostAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.setEstimatedCost((EstimatedCostModel) it);
    }
}
