/*
 * Stateless RxJava function that casts each element to an advertisement bean and returns whatever
 * MainActivity.hasAdImage gives for it.
 */
package com.user.view.activity;

import com.user.model.network.ConfigModel;

final /* synthetic */ class MainAdvertMapper implements rx.functions.Func1 {

    /**
     * One instance serves every caller because nothing is stored.
     */
    private static final MainAdvertMapper INSTANCE = new MainAdvertMapper();

    private MainAdvertMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object ad) {
        return MainActivity.hasAdImage((ConfigModel.CsideAdvertisementBean) ad);
    }
}
