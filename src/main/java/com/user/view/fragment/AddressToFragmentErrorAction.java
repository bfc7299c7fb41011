/*
 * Shared stateless Action1 that casts each value to Throwable and hands it to
 * AddressToFragment2.logError, without any fragment instance.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressToFragmentErrorAction implements Action1
{
	private static final AddressToFragmentErrorAction INSTANCE = new AddressToFragmentErrorAction();

	private AddressToFragmentErrorAction()
	{

	}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object o)
	{
		AddressToFragment2.logError((Throwable) o);
	}
}
