/*
 * Action1 that casts each value to SingleResultModel and passes it, with the CouponsFragment2
 * bound at creation, to CouponsFragment2.handleExchangeResult. Another type throws
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class CouponsResultAction implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsResultAction(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsResultAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CouponsFragment2.handleExchangeResult(fragment, (SingleResultModel) o);
	}
}
