/*
 * RxJava error action that casts each element to Throwable and passes it, with the activity
 * captured at creation, to MainActivity.onDrawerEventError.
 */
package com.user.view.activity;

final /* synthetic */ class MainErrorConsumer implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainErrorConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new consumer per call.
     */
    public static rx.functions.Action1 create(MainActivity activity) {
        return new MainErrorConsumer(activity);
    }

    @Override
    public void call(Object throwable) {
        MainActivity.onDrawerEventError(this.activity, (Throwable) throwable);
    }
}
