/*
 * Shared stateless Rx mapping step that converts each AMap PoiItem through
 * SearchAddressFragment2.poiToAddress.
 */
package com.user.view.fragment;

import com.amap.api.services.core.PoiItem;

import rx.functions.Func1;

final class SearchAddressPoiFunc implements Func1 {
    private static final SearchAddressPoiFunc INSTANCE = new SearchAddressPoiFunc();

    private SearchAddressPoiFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Anything other than a PoiItem throws ClassCastException here.
        return SearchAddressFragment2.poiToAddress((PoiItem) value);
    }
}
