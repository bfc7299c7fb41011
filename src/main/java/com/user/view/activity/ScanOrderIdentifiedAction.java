/*
 * rx.b.b callback that casts each incoming value to ExpressIdentifyModel and hands it, with the
 * ScanOrderActivity captured by create, to ScanOrderActivity.onIdentified. A value of any other
 * type throws ClassCastException.
 */
package com.user.view.activity;

import com.user.model.network.ExpressIdentifyModel;

final class ScanOrderIdentifiedAction implements rx.b.b {

    private final ScanOrderActivity activity;

    private ScanOrderIdentifiedAction(ScanOrderActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b create(ScanOrderActivity activity) {
        return new ScanOrderIdentifiedAction(activity);
    }

    @Override
    public void call(Object o) {
        ScanOrderActivity.onIdentified(activity, (ExpressIdentifyModel) o);
    }
}
