/*
 * Stateless Func1 that casts its input to Long and returns the static
 * HomePresenter.formatTimestamp result for it.
 */
package com.user.courier;

import rx.functions.Func1;

final class TimestampMapper implements Func1 {

    private final static TimestampMapper instance = new TimestampMapper();

    private TimestampMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object it) {
        return HomePresenter.formatTimestamp((Long) it);
    }
}
