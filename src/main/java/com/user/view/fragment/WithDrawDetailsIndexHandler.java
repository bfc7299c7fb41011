/*
 * RxJava callback bound to one WithDrawDetailsFragment2: each emitted value is cast to Integer and
 * passed, with that fragment, to handleIndex.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class WithDrawDetailsIndexHandler implements Action1 {

    private final WithDrawDetailsFragment2 fragment;

    private WithDrawDetailsIndexHandler(WithDrawDetailsFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawDetailsFragment2 fragment) {
        return new WithDrawDetailsIndexHandler(fragment);
    }

    @Override
    public void call(Object value) {
        WithDrawDetailsFragment2.handleIndex(fragment, (Integer)value);
    }
}
