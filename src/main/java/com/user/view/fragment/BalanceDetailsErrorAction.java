/*
 * Casts each emitted value to Throwable and forwards it, with the BalanceDetailsFragment2 captured
 * by create, to BalanceDetailsFragment2.handleError. A non-Throwable value throws
 * ClassCastException.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class BalanceDetailsErrorAction implements Action1
{
	private final BalanceDetailsFragment2 fragment;

	private BalanceDetailsErrorAction(BalanceDetailsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(BalanceDetailsFragment2 fragment)
	{
		return new BalanceDetailsErrorAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		BalanceDetailsFragment2.handleError(fragment, (Throwable) o);
	}
}
