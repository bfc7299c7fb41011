/*
 * Stateless Action1 that casts each received object to Throwable and hands it to the static
 * AddBankCardFragment2.onLoadError; with no fields, one shared INSTANCE serves every subscriber.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddBankCardErrorConsumer3 implements Action1 {
    private static final AddBankCardErrorConsumer3 INSTANCE = new AddBankCardErrorConsumer3();

    private AddBankCardErrorConsumer3() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        AddBankCardFragment2.onLoadError((Throwable) obj);
    }
}
