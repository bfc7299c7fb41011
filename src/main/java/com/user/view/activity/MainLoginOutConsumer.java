/*
 * RxJava action that casts each element to a logout event and passes it, with the activity
 * captured at creation, to MainActivity.onLoginOut.
 */
package com.user.view.activity;

import com.user.bus.LoginOutBus;

final /* synthetic */ class MainLoginOutConsumer implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainLoginOutConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(MainActivity activity) {
        return new MainLoginOutConsumer(activity);
    }

    @Override
    public void call(Object loginOutBus) {
        MainActivity.onLoginOut(this.activity, (LoginOutBus) loginOutBus);
    }

}
