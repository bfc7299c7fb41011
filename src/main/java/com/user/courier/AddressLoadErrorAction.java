/*
 * Action1 tied to the presenter given to create; each item is cast to Throwable and passed to that
 * presenter's handleAddressLoadError, and non-Throwable items throw ClassCastException.
 */
package com.user.courier;

import rx.functions.Action1;

final class AddressLoadErrorAction implements Action1 {

    private final HomePresenter presenter;

    private AddressLoadErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new AddressLoadErrorAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleAddressLoadError((Throwable) it);
    }
}
