/*
 * Shared stateless Func1 that casts each value to BankCardListModel and returns the output of
 * BankCardFragment2.mapListToResult. It needs no fragment, so one instance is reused.
 */
package com.user.view.fragment;

import com.user.model.network.BankCardListModel;

import rx.functions.Func1;

final class BankCardListToResultFunc implements Func1
{
	private static final BankCardListToResultFunc INSTANCE = new BankCardListToResultFunc();

	private BankCardListToResultFunc()
	{

	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object o)
	{
		return BankCardFragment2.mapListToResult((BankCardListModel) o);
	}
}
