/*
 * Rx callback tied to one PerfectAddressToFragment that passes each emitted CityModel to the
 * fragment's static loadCities.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Action1;

final class PerfectAddressCityAction implements Action1 {
    private final PerfectAddressToFragment fragment;

    private PerfectAddressCityAction(PerfectAddressToFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PerfectAddressToFragment fragment) {
        return new PerfectAddressCityAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The fragment captured in create is the one updated, and a value of any other type throws
        // ClassCastException here.
        PerfectAddressToFragment.loadCities(this.fragment, (CityModel) value);
    }
}
