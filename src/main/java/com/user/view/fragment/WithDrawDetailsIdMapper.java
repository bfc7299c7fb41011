/*
 * RxJava mapping step bound to one WithDrawDetailsFragment2 that casts each value to Integer and
 * emits the result of mapId for that fragment and number.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class WithDrawDetailsIdMapper implements Func1 {

    private final WithDrawDetailsFragment2 fragment;

    private WithDrawDetailsIdMapper(WithDrawDetailsFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(WithDrawDetailsFragment2 fragment) {
        return new WithDrawDetailsIdMapper(fragment);
    }

    @Override
    public Object call(Object value) {
        return WithDrawDetailsFragment2.mapId(fragment, (Integer)value);
    }
}
