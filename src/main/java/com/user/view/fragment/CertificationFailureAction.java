/*
 * Casts each emitted value to Throwable and forwards it, with the CertificationFragment captured
 * by create, to CertificationFragment.handleFailure, a separate path from handleError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class CertificationFailureAction implements Action1
{
	private final CertificationFragment fragment;

	private CertificationFailureAction(CertificationFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CertificationFragment fragment)
	{
		return new CertificationFailureAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CertificationFragment.handleFailure(fragment, (Throwable) o);
	}
}
