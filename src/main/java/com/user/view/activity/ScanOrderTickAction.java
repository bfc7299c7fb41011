/*
 * rx.b.b callback that casts each emitted value to Long and passes it, with the ScanOrderActivity
 * captured by create, to ScanOrderActivity.tick.
 */
package com.user.view.activity;

final class ScanOrderTickAction implements rx.b.b {

    private final ScanOrderActivity activity;

    private ScanOrderTickAction(ScanOrderActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(ScanOrderActivity activity) {
        return new ScanOrderTickAction(activity);
    }

    @Override
    public void call(Object o) {
        ScanOrderActivity.tick(activity, (Long) o);
    }
}
