/*
 * Rx mapping function bound to one SearchAddressFragment2 that turns each String into whatever the
 * static searchPoi returns.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class SearchAddressNameFunc implements Func1 {
    private final SearchAddressFragment2 fragment;

    private SearchAddressNameFunc(SearchAddressFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(SearchAddressFragment2 fragment) {
        return new SearchAddressNameFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // The fragment is captured because searchPoi takes it as its first argument, and the input
        // must be a String.
        return SearchAddressFragment2.searchPoi(this.fragment, (String) value);
    }
}
