/*
 * Casts each emitted value to Throwable and forwards it with the bound fragment to
 * BankCardFragment2.handleFailure, kept apart from the handleError path.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class BankCardFailureAction implements Action1
{
	private final BankCardFragment2 fragment;

	private BankCardFailureAction(BankCardFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(BankCardFragment2 fragment)
	{
		return new BankCardFailureAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		BankCardFragment2.handleFailure(fragment, (Throwable) o);
	}
}
