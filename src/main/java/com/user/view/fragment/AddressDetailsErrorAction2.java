/*
 * Shared stateless Action1 that casts each emitted value to Throwable and passes it to
 * AddressToDetailsFragment2.handleLoadError, with no fragment instance involved.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressDetailsErrorAction2 implements Action1
{
	private static final AddressDetailsErrorAction2 INSTANCE = new AddressDetailsErrorAction2();

	private AddressDetailsErrorAction2()
	{

	}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object o)
	{
		AddressToDetailsFragment2.handleLoadError((Throwable) o);
	}
}
