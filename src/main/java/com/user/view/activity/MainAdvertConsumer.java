package com.user.view.activity;

import com.user.model.network.ConfigModel;

/**
 * Bound to one activity so the handler can act on it; each element must be a
 * ConfigModel.CsideAdvertisementBean.
 */
final /* synthetic */ class MainAdvertConsumer implements rx.b.b {

    private final MainActivity activity;

    private MainAdvertConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(MainActivity activity) {
        return new MainAdvertConsumer(activity);
    }

    @Override
    public void call(Object d) {
        MainActivity.lambda$initAdvertList$26(this.activity, (ConfigModel.CsideAdvertisementBean) d);

    }
}
