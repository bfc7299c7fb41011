/*
 * RxJava error callback bound to one WithDrawFragment2 that casts each received value to Throwable
 * and passes it, with that fragment, to handleFailure.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class WithDrawFailureHandler implements Action1 {

    private final WithDrawFragment2 fragment;

    private WithDrawFailureHandler(WithDrawFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawFragment2 fragment) {
        return new WithDrawFailureHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        WithDrawFragment2.handleFailure(fragment, (Throwable)throwable);
    }
}
