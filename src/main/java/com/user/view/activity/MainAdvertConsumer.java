/*
 * RxJava action that casts each emitted element to an advertisement bean and passes it, with the
 * activity captured at creation, to MainActivity.showDrawerAd.
 */
package com.user.view.activity;

import com.user.model.network.ConfigModel;

final /* synthetic */ class MainAdvertConsumer implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainAdvertConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(MainActivity activity) {
        return new MainAdvertConsumer(activity);
    }

    @Override
    public void call(Object ad) {
        MainActivity.showDrawerAd(this.activity, (ConfigModel.CsideAdvertisementBean) ad);

    }
}
