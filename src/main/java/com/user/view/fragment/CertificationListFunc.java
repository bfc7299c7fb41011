/*
 * Func1 that casts each value to a raw List and returns the output of
 * CertificationFragment.toImageList for it and the fragment bound at creation. Element types are
 * not checked.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Func1;

final class CertificationListFunc implements Func1
{
	private final CertificationFragment fragment;

	private CertificationListFunc(CertificationFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Func1 create(CertificationFragment fragment)
	{
		return new CertificationListFunc(fragment);
	}

	@Override
	public Object call(Object o)
	{
		return CertificationFragment.toImageList(fragment, (List) o);
	}
}
