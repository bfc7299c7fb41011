/*
 * Shared stateless Func1 that casts each value to BankCardListModel and returns whatever
 * BankCardFragment2.mapListToCount produces from it, with no fragment bound.
 */
package com.user.view.fragment;

import com.user.model.network.BankCardListModel;

import rx.functions.Func1;

final class BankCardListToCountFunc implements Func1
{
	private static final BankCardListToCountFunc INSTANCE = new BankCardListToCountFunc();

	private BankCardListToCountFunc()
	{

	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object o)
	{
		return BankCardFragment2.mapListToCount((BankCardListModel)o);
	}
}
