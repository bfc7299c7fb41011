/*
 * Stateless RxJava function that casts each tick to Long and returns
 * WelcomeActivity.hasAdvertisements's result for it. One instance is shared.
 */
package com.user.view.activity;

final /* synthetic */ class WelcomeLongMapper implements rx.functions.Func1 {

    private static final WelcomeLongMapper INSTANCE = new WelcomeLongMapper();

    private WelcomeLongMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object tick) {
        return WelcomeActivity.hasAdvertisements(((Long) tick));
    }

}
