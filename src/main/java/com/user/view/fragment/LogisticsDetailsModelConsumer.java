/*
 * Action1 bound to one LogisticsDetailsFragment2: each emitted item is cast to
 * LogisticsDetailsModel and passed with the fragment to LogisticsDetailsFragment2.showDetails; an
 * item of another type fails with ClassCastException, and null passes through as null.
 */
package com.user.view.fragment;

import com.user.model.network.LogisticsDetailsModel;

import rx.functions.Action1;

final class LogisticsDetailsModelConsumer implements Action1 {
    private final LogisticsDetailsFragment2 fragment;

    private LogisticsDetailsModelConsumer(LogisticsDetailsFragment2 logisticsDetailsFragment2) {
        this.fragment = logisticsDetailsFragment2;
    }

    public static Action1 of(LogisticsDetailsFragment2 logisticsDetailsFragment2) {
        return new LogisticsDetailsModelConsumer(logisticsDetailsFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LogisticsDetailsFragment2.showDetails(this.fragment, (LogisticsDetailsModel) obj);
    }
}
