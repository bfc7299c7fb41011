/*
 * Single shared Action1 that casts each value to Throwable and passes it to
 * BalanceDetailsFragment2.logError. It holds no state.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class BalanceDetailsFailureAction implements Action1
{
	private static final BalanceDetailsFailureAction INSTANCE = new BalanceDetailsFailureAction();

	private BalanceDetailsFailureAction()
	{

	}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object o)
	{
		BalanceDetailsFragment2.logError((Throwable) o);
	}
}
