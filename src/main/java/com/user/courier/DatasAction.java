/*
 * Action1 bound to one presenter that casts each item to AddressListModel.DatasBean and passes it
 * to handleDatas; items of any other type throw ClassCastException.
 */
package com.user.courier;

import com.user.model.network.AddressListModel;

import rx.functions.Action1;

final class DatasAction implements Action1 {

    private final HomePresenter presenter;

    private DatasAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new DatasAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleDatas((AddressListModel.DatasBean) it);
    }
}
