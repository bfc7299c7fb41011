/*
 * Stateless predicate passing only non-null items; one shared instance is used by RxBus to drop
 * failed JSON parses.
 */
package com.user.network.rx;

import rx.functions.Func1;

final class NonNullFunc implements Func1<Object, Boolean> {

    private static final NonNullFunc INSTANCE = new NonNullFunc();

    private NonNullFunc() {
    }

    public static Func1<Object, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Object item) {
        return item != null;
    }
}
