/*
 * RxJava callback bound to one AddBankCardFragment2 that casts each emitted value to BankListModel
 * and passes it, along with the stored fragment, to handleBankList.
 */
package com.user.view.fragment;

import com.user.model.network.BankListModel;
import rx.functions.Action1;

final class BankListHandler implements Action1 {

    private final AddBankCardFragment2 fragment;

    private BankListHandler(AddBankCardFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddBankCardFragment2 fragment) {
        return new BankListHandler(fragment);
    }

    @Override
    public void call(Object model) {
        AddBankCardFragment2.handleBankList(fragment, (BankListModel)model);
    }
}
