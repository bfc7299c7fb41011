package com.user.view.activity;

/**
 * Each create call captures one WelcomeActivity and keeps a strong reference to it for as long as
 * this object is held.
 */
final /* synthetic */ class WelcomeLongConsumer implements rx.b.b {

    private final WelcomeActivity welcomeActivity;

    private WelcomeLongConsumer(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    public static rx.b.b create(WelcomeActivity welcomeActivity) {
        return new WelcomeLongConsumer(welcomeActivity);
    }

    @Override
    public void call(Object arg) {
        WelcomeActivity.lambda$reCountCancel$2(this.welcomeActivity, ((Long) arg));
    }
}
