/*
 * Forwards each Throwable from an RxJava error callback to the static
 * AddBankCardFragment2.handleAddBankCardError. It has no fields, so it is shared as one instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddBankCardErrorConsumer2 implements Action1<Throwable> {
    private static final AddBankCardErrorConsumer2 INSTANCE = new AddBankCardErrorConsumer2();
    private AddBankCardErrorConsumer2() { }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        AddBankCardFragment2.handleAddBankCardError(throwable);
    }
}
