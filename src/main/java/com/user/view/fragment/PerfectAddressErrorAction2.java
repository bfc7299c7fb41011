/*
 * Stateless singleton Rx error callback that forwards each Throwable to
 * PerfectAddressToFragment.showProvinceError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class PerfectAddressErrorAction2 implements Action1 {
    private static final PerfectAddressErrorAction2 INSTANCE = new PerfectAddressErrorAction2();

    private PerfectAddressErrorAction2() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // It holds no fragment reference, so the single shared instance fits any subscription.
        PerfectAddressToFragment.showProvinceError((Throwable) value);
    }
}
