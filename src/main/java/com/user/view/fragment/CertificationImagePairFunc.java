/*
 * Func2 combiner that casts both incoming values to UploadImageModel and returns what
 * CertificationFragment.pairImages makes of them and the bound fragment. The argument order is
 * kept as received.
 */
package com.user.view.fragment;

import com.user.model.network.UploadImageModel;

import rx.functions.Func2;

final class CertificationImagePairFunc implements Func2
{
	private final CertificationFragment fragment;

	private CertificationImagePairFunc(CertificationFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Func2 create(CertificationFragment fragment)
	{
		return new CertificationImagePairFunc(fragment);
	}

	@Override
	public Object call(Object o, Object o2)
	{
		return CertificationFragment.pairImages(fragment, (UploadImageModel) o, (UploadImageModel) o2);
	}
}
