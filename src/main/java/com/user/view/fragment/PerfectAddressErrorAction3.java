/*
 * Stateless singleton Rx error callback that forwards each Throwable to
 * PerfectAddressToFragment.showDistrictError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class PerfectAddressErrorAction3 implements Action1 {
    private static final PerfectAddressErrorAction3 INSTANCE = new PerfectAddressErrorAction3();

    private PerfectAddressErrorAction3() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // It holds no fragment reference, so the single shared instance fits any subscription.
        PerfectAddressToFragment.showDistrictError((Throwable) value);
    }
}
