package com.user.view.activity;

/**
 * Routes errors to a handler that needs the activity, unlike MainErrorAction, which keeps no
 * activity.
 */
final /* synthetic */ class MainErrorConsumer implements rx.b.b {

    private final MainActivity activity;

    private MainErrorConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(MainActivity activity) {
        return new MainErrorConsumer(activity);
    }

    @Override
    public void call(Object o) {
        MainActivity.lambda$switchEvent$6(this.activity, (Throwable) o);
    }
}
