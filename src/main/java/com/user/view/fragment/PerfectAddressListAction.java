/*
 * Rx callback bound to one PerfectAddressToFragment that passes each emitted list to its static
 * showAddressList.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class PerfectAddressListAction implements Action1 {
    private final PerfectAddressToFragment fragment;

    private PerfectAddressListAction(PerfectAddressToFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PerfectAddressToFragment fragment) {
        return new PerfectAddressListAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Only the List type is checked by this cast; a value of another type throws
        // ClassCastException.
        PerfectAddressToFragment.showAddressList(this.fragment, (List) value);
    }
}
