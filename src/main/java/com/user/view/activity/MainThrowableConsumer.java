package com.user.view.activity;

/**
 * A second error handler bound to an activity, kept apart from MainErrorConsumer because it calls
 * a different handler.
 */
final /* synthetic */ class MainThrowableConsumer implements rx.b.b {

    private final MainActivity activity;

    private MainThrowableConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(MainActivity activity) {
        return new MainThrowableConsumer(activity);
    }

    @Override
    public void call(Object o) {
        MainActivity.lambda$switchEvent$8(this.activity, (Throwable) o);
    }
}
