/*
 * Action1 that casts each value to SingleResultModel and passes it, with the BankCardFragment2
 * bound at creation, to BankCardFragment2.handleResult. Another type throws ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class BankCardResultAction implements Action1
{
	private final BankCardFragment2 fragment;

	private BankCardResultAction(BankCardFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(BankCardFragment2 fragment)
	{
		return new BankCardResultAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		BankCardFragment2.handleResult(fragment, (SingleResultModel) o);
	}
}
