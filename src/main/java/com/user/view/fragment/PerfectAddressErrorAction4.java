/*
 * Stateless singleton Rx error callback that forwards each Throwable to
 * PerfectAddressToFragment.showCityListError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class PerfectAddressErrorAction4 implements Action1 {
    private static final PerfectAddressErrorAction4 INSTANCE = new PerfectAddressErrorAction4();

    private PerfectAddressErrorAction4() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // It binds no fragment, so one shared instance can serve every subscription.
        PerfectAddressToFragment.showCityListError((Throwable) value);
    }
}
