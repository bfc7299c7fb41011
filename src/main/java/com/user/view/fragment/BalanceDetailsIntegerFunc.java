/*
 * Func1 mapping step that casts each value to Integer and returns, without change, what
 * BalanceDetailsFragment2.mapInteger computes from it and the fragment captured at creation.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class BalanceDetailsIntegerFunc implements Func1
{
	private final BalanceDetailsFragment2 fragment;

	private BalanceDetailsIntegerFunc(BalanceDetailsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Func1 create(BalanceDetailsFragment2 fragment)
	{
		return new BalanceDetailsIntegerFunc(fragment);
	}

	@Override
	public Object call(Object o)
	{
		return BalanceDetailsFragment2.mapInteger(fragment, (Integer) o);
	}
}
