/*
 * Event callback bound to one WithDrawFragment2: each received event is cast to BankCardChangeBus
 * and passed, with the stored fragment, to handleBankCardChange; any other event type throws
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.bus.BankCardChangeBus;
import rx.functions.Action1;

final class BankCardChangeHandler implements Action1 {

    private final WithDrawFragment2 fragment;

    private BankCardChangeHandler(WithDrawFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawFragment2 fragment) {
        return new BankCardChangeHandler(fragment);
    }

    @Override
    public void call(Object event) {
        WithDrawFragment2.handleBankCardChange(fragment, (BankCardChangeBus)event);
    }
}
