package com.user.view.activity;

import com.user.model.network.ConfigModel;

/**
 * Stateless shared instance; an element that is not a CsideAdvertisementBean throws
 * ClassCastException at the cast.
 */
final /* synthetic */ class MainAdvertMapper implements rx.b.e {

    private static final MainAdvertMapper INSTANCE = new MainAdvertMapper();

    private MainAdvertMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object d) {
        return MainActivity.lambda$initAdvertList$24((ConfigModel.CsideAdvertisementBean) d);
    }
}
