/*
 * Func1 turning each AddressListModel.DatasBean into the value returned by the static
 * HomePresenter.toAddressText; with no state, a single shared instance suffices.
 */
package com.user.courier;

import com.user.model.network.AddressListModel;

import rx.functions.Func1;

final class DatasMapper implements Func1 {

    private final static DatasMapper instance = new DatasMapper();

    private DatasMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object it) {
        return HomePresenter.toAddressText((AddressListModel.DatasBean) it);
    }
}
