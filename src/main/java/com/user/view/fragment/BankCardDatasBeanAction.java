/*
 * Action1 that casts each emitted value to BankCardListModel.DatasBean and passes it, one emission
 * at a time, to BankCardFragment2.handleCard with the fragment bound at creation.
 */
package com.user.view.fragment;

import com.user.model.network.BankCardListModel;

import rx.functions.Action1;

final class BankCardDatasBeanAction implements Action1
{
	private final BankCardFragment2 fragment;

	private BankCardDatasBeanAction(BankCardFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(BankCardFragment2 fragment)
	{
		return new BankCardDatasBeanAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		BankCardFragment2.handleCard(fragment, (BankCardListModel.DatasBean) o);
	}
}
