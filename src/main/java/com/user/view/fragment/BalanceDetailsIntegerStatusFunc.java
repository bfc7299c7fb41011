/*
 * Func1 mapping step that casts each value to Integer and returns, unchanged, the result of
 * BalanceDetailsFragment2.mapIntegerStatus for that value and the fragment bound by create.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class BalanceDetailsIntegerStatusFunc implements Func1
{
	private final BalanceDetailsFragment2 fragment;

	private BalanceDetailsIntegerStatusFunc(BalanceDetailsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Func1 create(BalanceDetailsFragment2 fragment)
	{
		return new BalanceDetailsIntegerStatusFunc(fragment);
	}

	@Override
	public Object call(Object o)
	{
		return BalanceDetailsFragment2.mapIntegerStatus(fragment, (Integer) o);
	}
}
