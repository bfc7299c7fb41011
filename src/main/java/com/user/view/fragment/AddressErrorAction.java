/*
 * Casts each emitted value to Throwable and forwards it with the bound fragment to
 * AddressToFragment2.handleError. create makes a new instance per fragment.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressErrorAction implements Action1
{
	private final AddressToFragment2 fragment;

	private AddressErrorAction(AddressToFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(AddressToFragment2 fragment)
	{
		return new AddressErrorAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		AddressToFragment2.handleError(fragment, (Throwable) o);
	}
}
