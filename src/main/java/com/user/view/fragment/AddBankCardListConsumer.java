/*
 * Captures an AddBankCardFragment2 in create and hands each List received through Action1 to the
 * static onCardListLoaded together with that fragment, leaving the list unchanged.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class AddBankCardListConsumer implements Action1<List> {
    private final AddBankCardFragment2 fragment;

    private AddBankCardListConsumer(AddBankCardFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1<List> create(AddBankCardFragment2 fragment) {
        return new AddBankCardListConsumer(fragment);
    }

    @Override
    public void call(List data) {
        AddBankCardFragment2.onCardListLoaded(fragment, data);
    }
}
