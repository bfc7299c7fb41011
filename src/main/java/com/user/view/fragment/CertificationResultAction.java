/*
 * Action1 that casts each value to SingleResultModel and passes it, with the CertificationFragment
 * captured by create, to CertificationFragment.handleResult. Any other type throws
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class CertificationResultAction implements Action1
{
	private final CertificationFragment fragment;

	private CertificationResultAction(CertificationFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CertificationFragment fragment)
	{
		return new CertificationResultAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CertificationFragment.handleResult(fragment, (SingleResultModel) o);
	}
}
