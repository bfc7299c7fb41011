/*
 * rx.b.b callback that casts each value to ExpressIdentifyModel and passes it to
 * ScanOrderActivity.onFinish, along with the captured activity and label.
 */
package com.user.view.activity;

import com.user.model.network.ExpressIdentifyModel;

final class ScanOrderFinishAction implements rx.b.b {

    private final ScanOrderActivity activity;
    private final String label;

    private ScanOrderFinishAction(ScanOrderActivity activity, String label) {
        this.activity = activity;
        // Fixed at creation, so every call reuses the same label.
        this.label = label;
    }

    public static rx.b.b create(ScanOrderActivity activity, String label) {
        return new ScanOrderFinishAction(activity, label);
    }

    @Override
    public void call(Object o) {
        ScanOrderActivity.onFinish(activity, label, (ExpressIdentifyModel) o);
    }
}
