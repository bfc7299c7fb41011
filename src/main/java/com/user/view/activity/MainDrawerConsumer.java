package com.user.view.activity;

import com.user.bus.DrawerOpenClose;

/**
 * Captures the activity so drawer open and close events act on it; an event that is not a
 * DrawerOpenClose fails the cast.
 */
final /* synthetic */ class MainDrawerConsumer implements rx.b.b {


    private final MainActivity activity;

    private MainDrawerConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(MainActivity activity) {
        return new MainDrawerConsumer(activity);
    }

    @Override
    public void call(Object obj) {
        MainActivity.lambda$switchEvent$0(this.activity, (DrawerOpenClose) obj);
    }
}
