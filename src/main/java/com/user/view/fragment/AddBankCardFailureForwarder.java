/*
 * RxJava error callback tied to one AddBankCardFragment2 captured at creation. Each throwable it
 * receives is cast and passed, together with that fragment, to the static forwardFailure method.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddBankCardFailureForwarder implements Action1 {

    private final AddBankCardFragment2 fragment;

    private AddBankCardFailureForwarder(AddBankCardFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddBankCardFragment2 fragment) {
        return new AddBankCardFailureForwarder(fragment);
    }

    @Override
    public void call(Object throwable) {
        AddBankCardFragment2.forwardFailure(fragment, (Throwable)throwable);
    }
}
