/*
 * Stateless singleton Rx error callback that forwards each Throwable to
 * SearchAddressFragment2.showSearchError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class SearchAddressErrorAction implements Action1 {
    private static final SearchAddressErrorAction INSTANCE = new SearchAddressErrorAction();

    private SearchAddressErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // No fragment is bound, so a single shared instance fits every subscription.
        SearchAddressFragment2.showSearchError((Throwable) value);
    }
}
