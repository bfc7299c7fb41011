/*
 * RxJava callback bound to one WithDrawFragment2 that casts each emitted value to String and
 * passes it to handleText; any other CharSequence fails the cast.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class WithDrawTextHandler implements Action1 {

    private final WithDrawFragment2 fragment;

    private WithDrawTextHandler(WithDrawFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawFragment2 fragment) {
        return new WithDrawTextHandler(fragment);
    }

    @Override
    public void call(Object text) {
        WithDrawFragment2.handleText(fragment, (String)text);
    }
}
