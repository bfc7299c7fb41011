/*
 * rx.b.b callback that casts each value to Long and passes it, with the captured Test2Activity, to
 * Test2Activity.loadResults.
 */
package com.user.view.activity;

final class Test2DelayedAction implements rx.b.b {

    private final Test2Activity activity;

    private Test2DelayedAction(Test2Activity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(Test2Activity activity) {
        return new Test2DelayedAction(activity);
    }

    @Override
    public void call(Object o) {
        Test2Activity.loadResults(activity, (Long) o);
    }
}
