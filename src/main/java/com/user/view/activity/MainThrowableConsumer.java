/*
 * RxJava error action that casts each element to Throwable and passes it, with the activity
 * captured at creation, to MainActivity.onLoginEventError.
 */
package com.user.view.activity;

final /* synthetic */ class MainThrowableConsumer implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainThrowableConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(MainActivity activity) {
        return new MainThrowableConsumer(activity);
    }

    @Override
    public void call(Object throwable) {
        MainActivity.onLoginEventError(this.activity, (Throwable) throwable);
    }
}
