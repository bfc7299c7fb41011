/*
 * Func1 that captures a long timestamp at creation and returns HomePresenter.calculateTimedCost
 * for that timestamp and each EstimatedCostModel it receives; a new mapper is needed for each
 * timestamp.
 */
package com.user.courier;

import com.user.model.network.EstimatedCostModel;

import rx.functions.Func1;

final class TimedCostMapper implements Func1 {

    private final long timestamp;

    private TimedCostMapper(long timestamp) {
        this.timestamp = timestamp;
    }

    public static Func1 create(long timestamp) {
        return new TimedCostMapper(timestamp);
    }

    @Override
    public Object call(Object it) {
        return HomePresenter.calculateTimedCost(timestamp, (EstimatedCostModel) it);
    }
}
