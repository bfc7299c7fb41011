/*
 * Casts each emitted value to Throwable and forwards it with the bound fragment to
 * CouponsFragment2.handleFailure, a path separate from handleError and handleLoadError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class CouponsFailureAction implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsFailureAction(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsFailureAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CouponsFragment2.handleFailure(fragment, (Throwable) o);
	}
}
