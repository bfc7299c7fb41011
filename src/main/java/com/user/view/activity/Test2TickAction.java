/*
 * rx.b.b callback that casts each value to Long and hands it, with the captured Test2Activity, to
 * Test2Activity.updateTime.
 */
package com.user.view.activity;

final class Test2TickAction implements rx.b.b {

    private final Test2Activity activity;

    private Test2TickAction(Test2Activity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(Test2Activity activity) {
        return new Test2TickAction(activity);
    }

    @Override
    public void call(Object o) {
        Test2Activity.updateTime(activity, (Long) o);
    }
}
