package com.base.support.bus;

import rx.e_2;
import rx.h.b;
import rx.h.c;
import rx.h.d;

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
     * There is one subject per singleton, so everything passed to post feeds the streams that
     * toObservable returns.
     */
    private final d<Object, Object> subject = new c<>(b.h());

    public void post(Object bus) {
        subject.onNext(bus);
    }

    public <T> e_2<T> toObservable(Class<T> type) {
        return subject.b(type);
    }

}
