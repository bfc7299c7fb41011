/*
 * Action1 bound to one HomePresenter: each item is cast to a raw List and given to that
 * presenter's showAddressList, so a non-List item throws ClassCastException.
 */
package com.user.courier;

import java.util.List;

import rx.functions.Action1;

final class AddressListAction implements Action1 {

    private final HomePresenter presenter;

    private AddressListAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new AddressListAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.showAddressList((List) it);
    }
}
