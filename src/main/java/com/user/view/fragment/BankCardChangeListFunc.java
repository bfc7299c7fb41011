/*
 * Shared stateless Func1 that casts each value to BankCardChangeBus and returns what
 * BankCardFragment2.mapChangeList yields for it. No fragment is bound.
 */
package com.user.view.fragment;

import com.user.bus.BankCardChangeBus;

import rx.functions.Func1;

final class BankCardChangeListFunc implements Func1
{
	private static final BankCardChangeListFunc INSTANCE = new BankCardChangeListFunc();

	private BankCardChangeListFunc()
	{

	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object o)
	{
		return BankCardFragment2.mapChangeList((BankCardChangeBus) o);
	}
}
