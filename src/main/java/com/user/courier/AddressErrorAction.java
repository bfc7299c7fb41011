/*
 * Shared stateless Action1 that casts each item to Throwable and passes it to the static
 * HomePresenter.handleAddressError; getInstance always returns the same instance.
 */
package com.user.courier;

import rx.functions.Action1;

final class AddressErrorAction implements Action1 {

    private final static AddressErrorAction instance = new AddressErrorAction();

    private AddressErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleAddressError((Throwable) it);
    }
}
