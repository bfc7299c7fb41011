/*
 * RxJava error callback bound to one WithDrawFragment2 that casts each received value to Throwable
 * and forwards it, with that fragment, to handleError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class WithDrawErrorHandler implements Action1 {

    private final WithDrawFragment2 fragment;

    private WithDrawErrorHandler(WithDrawFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawFragment2 fragment) {
        return new WithDrawErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        WithDrawFragment2.handleError(fragment, (Throwable)throwable);
    }
}
