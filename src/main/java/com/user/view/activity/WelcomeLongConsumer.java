/*
 * RxJava action that casts each tick to Long and passes it, with the welcome activity captured at
 * creation, to WelcomeActivity.showAdIfDue.
 */
package com.user.view.activity;

final /* synthetic */ class WelcomeLongConsumer implements rx.functions.Action1 {

    private final WelcomeActivity welcomeActivity;

    private WelcomeLongConsumer(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(WelcomeActivity welcomeActivity) {
        return new WelcomeLongConsumer(welcomeActivity);
    }

    @Override
    public void call(Object tick) {
        WelcomeActivity.showAdIfDue(this.welcomeActivity, ((Long) tick));
    }
}
