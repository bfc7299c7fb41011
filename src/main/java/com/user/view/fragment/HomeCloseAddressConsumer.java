/*
 * Receives HomeCloseAddressPopup events as an RxJava Action1 and passes each one, with the
 * fragment captured by create, to the static HomeFragment.onCloseAddress; the event object is
 * forwarded unchanged.
 */
package com.user.view.fragment;

import com.user.bus.HomeCloseAddressPopup;

import rx.functions.Action1;

/**
 * Lambda Class for HomeCloseAddressPopup events
 *
 */
final class HomeCloseAddressConsumer implements Action1<HomeCloseAddressPopup> {
    private final HomeFragment fragment;

    private HomeCloseAddressConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<HomeCloseAddressPopup> create(HomeFragment fragment) {
        return new HomeCloseAddressConsumer(fragment);
    }

    @Override
    public void call(HomeCloseAddressPopup event) {
        HomeFragment.onCloseAddress(fragment, event);
    }
}
