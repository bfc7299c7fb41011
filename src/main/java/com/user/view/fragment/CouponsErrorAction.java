/*
 * Casts each emitted value to Throwable and forwards it, with the fragment bound by create, to
 * CouponsFragment2.handleError. Another type throws ClassCastException.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class CouponsErrorAction implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsErrorAction(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsErrorAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CouponsFragment2.handleError(fragment, (Throwable) o);
	}
}
