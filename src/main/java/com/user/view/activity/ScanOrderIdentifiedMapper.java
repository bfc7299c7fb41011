/*
 * Stateless rx.b.e function shared as one instance. It casts each input to ExpressIdentifyModel
 * and returns whatever ScanOrderActivity.checkIdentifying yields for it.
 */
package com.user.view.activity;

import com.user.model.network.ExpressIdentifyModel;

final class ScanOrderIdentifiedMapper implements rx.b.e {

    private static final ScanOrderIdentifiedMapper INSTANCE = new ScanOrderIdentifiedMapper();

    private ScanOrderIdentifiedMapper() {

    }

    public static rx.b.e instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ScanOrderActivity.checkIdentifying((ExpressIdentifyModel) o);
    }
}
