/*
 * Rx callback that holds one PerfectAddressToFragment and passes each emitted list to its static
 * showDistricts.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class PerfectAddressDistrictAction implements Action1 {
    private final PerfectAddressToFragment fragment;

    private PerfectAddressDistrictAction(PerfectAddressToFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PerfectAddressToFragment fragment) {
        return new PerfectAddressDistrictAction(fragment);
    }

    @Override
    public void call(Object value) {
        // This is a raw List cast, so element types are not checked; a non-List value throws
        // ClassCastException.
        PerfectAddressToFragment.showDistricts(this.fragment, (List) value);
    }
}
