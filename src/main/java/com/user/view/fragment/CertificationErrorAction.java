/*
 * Casts each emitted value to Throwable and forwards it, with the CertificationFragment captured
 * by create, to CertificationFragment.handleError. A non-Throwable fails the cast.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class CertificationErrorAction implements Action1
{
	private final CertificationFragment fragment;

	private CertificationErrorAction(CertificationFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CertificationFragment fragment)
	{
		return new CertificationErrorAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CertificationFragment.handleError(fragment, (Throwable) o);
	}
}
