/*
 * RxJava action that casts each element to an icons bean and hands it, with the activity captured
 * at creation, to MainActivity.showRecommend.
 */
package com.user.view.activity;

import com.user.model.network.ConfigModel;

final /* synthetic */ class MainConfigConsumer implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainConfigConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(MainActivity activity) {
        return new MainConfigConsumer(activity);
    }

    @Override
    public void call(Object cicons) {
        MainActivity.showRecommend(this.activity, (ConfigModel.CiconsBean) cicons);
    }
}
