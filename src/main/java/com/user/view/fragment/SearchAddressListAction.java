/*
 * Rx callback bound to one SearchAddressFragment2 that hands each emitted list to the static
 * showAddresses.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class SearchAddressListAction implements Action1 {
    private final SearchAddressFragment2 fragment;

    private SearchAddressListAction(SearchAddressFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SearchAddressFragment2 fragment) {
        return new SearchAddressListAction(fragment);
    }

    @Override
    public void call(Object value) {
        // This raw List cast checks only the list type, not its elements.
        SearchAddressFragment2.showAddresses(this.fragment, (List) value);
    }
}
