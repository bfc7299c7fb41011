/*
 * RxJava mapping step bound to one WithDrawDetailsFragment2 that casts each value to Integer and
 * emits whatever mapCount returns for that fragment and number.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class WithDrawDetailsCountMapper implements Func1 {

    private final WithDrawDetailsFragment2 fragment;

    private WithDrawDetailsCountMapper(WithDrawDetailsFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(WithDrawDetailsFragment2 fragment) {
        return new WithDrawDetailsCountMapper(fragment);
    }

    @Override
    public Object call(Object value) {
        return WithDrawDetailsFragment2.mapCount(fragment, (Integer)value);
    }
}
