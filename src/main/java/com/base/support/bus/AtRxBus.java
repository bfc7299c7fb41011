/*
 * Process-wide event bus: post pushes any object into one subject, and toObservable gives each
 * subscriber only the events that are instances of the requested type.
 */
package com.base.support.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class AtRxBus {

    private static volatile AtRxBus rxBus;

    public static AtRxBus getRxBus() {
        if (rxBus == null) {
            synchronized (AtRxBus.class) {
                if (rxBus == null) {
                    rxBus = new AtRxBus();
                }
            }
        }
        return rxBus;
    }

    /**
     * SerializedSubject lets post be called from several threads. PublishSubject delivers only
     * events posted after subscribing; nothing is replayed.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }

}
