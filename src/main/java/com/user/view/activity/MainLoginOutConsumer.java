package com.user.view.activity;

import com.user.bus.LoginOutBus;

/**
 * Captures the activity for the logout handler; an event that is not a LoginOutBus fails the cast.
 */
final /* synthetic */ class MainLoginOutConsumer implements rx.b.b {

    private final MainActivity activity;

    private MainLoginOutConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(MainActivity activity) {
        return new MainLoginOutConsumer(activity);
    }

    @Override
    public void call(Object o) {
        MainActivity.lambda$initLoadEvent$20(this.activity, (LoginOutBus) o);
    }

}
