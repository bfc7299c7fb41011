/*
 * RxJava callback bound to one WithDrawFragment2: each emitted value is cast to BankCardListModel
 * and forwarded, with that fragment, to handleBankCardList; a value of another type throws
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.BankCardListModel;
import rx.functions.Action1;

final class BankCardListHandler implements Action1 {

    private final WithDrawFragment2 fragment;

    private BankCardListHandler(WithDrawFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawFragment2 fragment) {
        return new BankCardListHandler(fragment);
    }

    @Override
    public void call(Object model) {
        WithDrawFragment2.handleBankCardList(fragment, (BankCardListModel)model);
    }
}
