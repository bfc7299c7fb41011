/*
 * Action1 bound to one LogisticsDetailsFragment2: each received object is cast to Throwable and
 * forwarded with the fragment to LogisticsDetailsFragment2.onDetailsError, so the fragment stays
 * reachable while the subscription holds this object.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class LogisticsDetailsErrorConsumer implements Action1 {
    private final LogisticsDetailsFragment2 fragment;

    private LogisticsDetailsErrorConsumer(LogisticsDetailsFragment2 logisticsDetailsFragment2) {
        this.fragment = logisticsDetailsFragment2;
    }

    public static Action1 of(LogisticsDetailsFragment2 logisticsDetailsFragment2) {
        return new LogisticsDetailsErrorConsumer(logisticsDetailsFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LogisticsDetailsFragment2.onDetailsError(this.fragment, (Throwable) obj);
    }
}
