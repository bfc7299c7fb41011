/*
 * Casts each emitted value to Integer and hands it with the bound fragment to
 * BalanceDetailsFragment2.handleInteger. A null value passes the cast and reaches the handler
 * unchanged.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class BalanceDetailsIntegerAction implements Action1
{
	private final BalanceDetailsFragment2 fragment;

	private BalanceDetailsIntegerAction(BalanceDetailsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(BalanceDetailsFragment2 fragment)
	{
		return new BalanceDetailsIntegerAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		BalanceDetailsFragment2.handleInteger(fragment, (Integer) o);
	}
}
