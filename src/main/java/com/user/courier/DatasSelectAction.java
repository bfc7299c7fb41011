/*
 * Action1 that casts each item to AddressListModel.DatasBean and passes it to the bound
 * presenter's selectAddress; create returns a fresh instance tied to whichever presenter it
 * receives.
 */
package com.user.courier;

import com.user.model.network.AddressListModel;

import rx.functions.Action1;

final class DatasSelectAction implements Action1 {

    private final HomePresenter presenter;

    private DatasSelectAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new DatasSelectAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.selectAddress((AddressListModel.DatasBean) it);
    }
}
