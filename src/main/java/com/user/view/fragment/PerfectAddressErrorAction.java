/*
 * Stateless singleton Rx error callback that passes each Throwable to
 * PerfectAddressToFragment.showError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class PerfectAddressErrorAction implements Action1 {
    private static final PerfectAddressErrorAction INSTANCE = new PerfectAddressErrorAction();

    private PerfectAddressErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // No fragment is bound, so the handler can only reach static code and one instance is
        // shared.
        PerfectAddressToFragment.showError((Throwable) value);
    }
}
