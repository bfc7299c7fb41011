/*
 * RxJava action that casts each element to a drawer open/close event and passes it, with the
 * captured activity, to MainActivity.onDrawerEvent.
 */
package com.user.view.activity;

import com.user.bus.DrawerOpenClose;

final /* synthetic */ class MainDrawerConsumer implements rx.functions.Action1 {


    private final MainActivity activity;

    private MainDrawerConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(MainActivity activity) {
        return new MainDrawerConsumer(activity);
    }

    @Override
    public void call(Object drawerOpenClose) {
        MainActivity.onDrawerEvent(this.activity, (DrawerOpenClose) drawerOpenClose);
    }
}
