/*
 * Rx callback that passes each emitted list, together with the fragment captured at creation, to
 * the static AddBankCardFragment2.showBankList.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class AddBankCardListAction implements Action1 {
    private final AddBankCardFragment2 fragment;

    private AddBankCardListAction(AddBankCardFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddBankCardFragment2 fragment) {
        return new AddBankCardListAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a List fails the cast with ClassCastException before the fragment is
        // reached.
        AddBankCardFragment2.showBankList(this.fragment, (List) value);
    }
}
