/*
 * Casts each emitted value to Throwable and forwards it, with the fragment bound by create, to
 * BankCardFragment2.handleError. Another type throws ClassCastException.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class BankCardErrorAction implements Action1
{
	private final BankCardFragment2 fragment;

	private BankCardErrorAction(BankCardFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(BankCardFragment2 fragment)
	{
		return new BankCardErrorAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		BankCardFragment2.handleError(fragment, (Throwable) o);
	}
}
