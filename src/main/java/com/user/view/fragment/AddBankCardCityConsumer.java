/*
 * Adapts an RxJava Action1 to AddBankCardFragment2.setupCityPickers: the fragment is bound once in
 * of(), and every emitted item is cast to CityModel and passed along with it, so a non-CityModel
 * item fails the cast.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Action1;

final class AddBankCardCityConsumer implements Action1 {
    private final AddBankCardFragment2 fragment;

    private AddBankCardCityConsumer(AddBankCardFragment2 addBankCardFragment2) {
        this.fragment = addBankCardFragment2;
    }

    public static Action1 of(AddBankCardFragment2 addBankCardFragment2) {
        return new AddBankCardCityConsumer(addBankCardFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        AddBankCardFragment2.setupCityPickers(this.fragment, (CityModel) obj);
    }
}
