/*
 * Acts as an RxJava Func1 that turns each HomeCloseAddressPopup event into a Boolean by calling
 * the static HomeFragment.mapCloseAddress with the fragment captured by create; the result is
 * returned exactly as that method gives it.
 */
package com.user.view.fragment;

import com.user.bus.HomeCloseAddressPopup;

import rx.functions.Func1;

/**
 * Lambda Class for HomeCloseAddressPopup events
 *
 */
final class HomeCloseAddressMapper implements Func1<HomeCloseAddressPopup, Boolean> {
    private final HomeFragment fragment;

    private HomeCloseAddressMapper(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1<HomeCloseAddressPopup, Boolean> create(HomeFragment fragment) {
        return new HomeCloseAddressMapper(fragment);
    }

    @Override
    public Boolean call(HomeCloseAddressPopup event) {
        return HomeFragment.mapCloseAddress(fragment, event);
    }
}
