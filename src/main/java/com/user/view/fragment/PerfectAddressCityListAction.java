/*
 * Rx callback that holds one PerfectAddressToFragment and feeds each emitted list to its static
 * showCities method.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class PerfectAddressCityListAction implements Action1 {
    private final PerfectAddressToFragment fragment;

    private PerfectAddressCityListAction(PerfectAddressToFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PerfectAddressToFragment fragment) {
        return new PerfectAddressCityListAction(fragment);
    }

    @Override
    public void call(Object value) {
        // This is a raw List cast, so only the list type is checked here and not the types of its
        // elements.
        PerfectAddressToFragment.showCities(this.fragment, (List) value);
    }
}
