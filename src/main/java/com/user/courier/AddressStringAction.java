/*
 * Action1 that casts each item to String and passes it to the bound presenter's searchAddress;
 * create builds a new instance for every presenter it is given.
 */
package com.user.courier;

import rx.functions.Action1;

final class AddressStringAction implements Action1 {

    private final HomePresenter presenter;

    private AddressStringAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new AddressStringAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.searchAddress((String) it);
    }
}
