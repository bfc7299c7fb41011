/*
 * RxJava error callback bound to one WithDrawDetailsFragment2: each received value is cast to
 * Throwable and passed, with that fragment, to handleError for processing.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class WithDrawDetailsErrorHandler implements Action1 {

    private final WithDrawDetailsFragment2 fragment;

    private WithDrawDetailsErrorHandler(WithDrawDetailsFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawDetailsFragment2 fragment) {
        return new WithDrawDetailsErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        WithDrawDetailsFragment2.handleError(fragment, (Throwable)throwable);
    }
}
