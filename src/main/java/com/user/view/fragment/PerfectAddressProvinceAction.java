/*
 * Rx callback bound to one PerfectAddressToFragment that feeds each emitted list to its static
 * showProvinces.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class PerfectAddressProvinceAction implements Action1 {
    private final PerfectAddressToFragment fragment;

    private PerfectAddressProvinceAction(PerfectAddressToFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PerfectAddressToFragment fragment) {
        return new PerfectAddressProvinceAction(fragment);
    }

    @Override
    public void call(Object value) {
        // This is a raw List cast, so element types are not checked; a non-List value throws
        // ClassCastException.
        PerfectAddressToFragment.showProvinces(this.fragment, (List) value);
    }
}
