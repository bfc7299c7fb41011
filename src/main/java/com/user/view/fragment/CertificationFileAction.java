/*
 * Unlike the other adapters, this one calls an instance method: each emitted value is cast to File
 * and handed to the bound fragment's compressAndUpload.
 */
package com.user.view.fragment;

import java.io.File;

import rx.functions.Action1;

final class CertificationFileAction implements Action1
{
	private final CertificationFragment fragment;

	private CertificationFileAction(CertificationFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CertificationFragment fragment)
	{
		return new CertificationFileAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		fragment.compressAndUpload((File) o);
	}
}
