/*
 * Shared, stateless RxJava mapping step: it casts each value to BankListModel and emits whatever
 * AddBankCardFragment2.mapBankList returns for it.
 */
package com.user.view.fragment;

import com.user.model.network.BankListModel;
import rx.functions.Func1;

final class BankListMapper implements Func1 {

    private static final BankListMapper INSTANCE = new BankListMapper();

    private BankListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object model) {
        return AddBankCardFragment2.mapBankList((BankListModel)model);
    }
}
