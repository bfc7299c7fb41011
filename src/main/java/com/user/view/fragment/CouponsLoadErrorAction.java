/*
 * Casts each emitted value to Throwable and forwards it with the bound fragment to
 * CouponsFragment2.handleLoadError, distinct from the handleError and handleFailure adapters.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class CouponsLoadErrorAction implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsLoadErrorAction(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsLoadErrorAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CouponsFragment2.handleLoadError(fragment, (Throwable) o);
	}
}
