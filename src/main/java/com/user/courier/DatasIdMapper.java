/*
 * Stateless Func1 that casts its input to AddressListModel.DatasBean and returns the result of the
 * static HomePresenter.extractDatasId; getInstance shares one instance.
 */
package com.user.courier;

import com.user.model.network.AddressListModel;

import rx.functions.Func1;

final class DatasIdMapper implements Func1 {

    private final static DatasIdMapper instance = new DatasIdMapper();

    private DatasIdMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object it) {
        return HomePresenter.extractDatasId((AddressListModel.DatasBean) it);
    }
}
