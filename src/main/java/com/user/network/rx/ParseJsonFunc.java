/*
 * Map step that turns a bus item into an instance of the given class through RxBus.parseJson,
 * yielding null when parsing fails.
 */
package com.user.network.rx;

import rx.functions.Func1;

final class ParseJsonFunc implements Func1<Object, Object> {

    private final RxBus bus;
    private final Class clazz;

    private ParseJsonFunc(RxBus bus, Class clazz) {
        this.bus = bus;
        this.clazz = clazz;
    }

    public static Func1<Object, Object> create(RxBus bus, Class clazz) {
        return new ParseJsonFunc(bus, clazz);
    }

    @Override
    public Object call(Object json) {
        // Items reach the bus only as JSON strings from handleNotification, so the cast holds.
        return bus.parseJson((String) json, clazz);
    }
}
