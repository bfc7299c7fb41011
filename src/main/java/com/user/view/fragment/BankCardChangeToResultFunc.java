/*
 * Shared stateless Func1 that casts each value to BankCardChangeBus and returns the output of
 * BankCardFragment2.mapChangeToResult for it. This is a separate mapping from mapChangeList.
 */
package com.user.view.fragment;

import com.user.bus.BankCardChangeBus;

import rx.functions.Func1;

final class BankCardChangeToResultFunc implements Func1
{
	private static final BankCardChangeToResultFunc INSTANCE = new BankCardChangeToResultFunc();

	private BankCardChangeToResultFunc()
	{

	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object o)
	{
		return BankCardFragment2.mapChangeToResult((BankCardChangeBus)o);
	}
}
