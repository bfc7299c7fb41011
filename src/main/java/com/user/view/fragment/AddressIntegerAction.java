/*
 * Action1 that casts each value to Integer and passes it to AddressToFragment2.handleInteger with
 * the fragment fixed at creation. The cast accepts null, so a null value reaches the handler as
 * is.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressIntegerAction implements Action1
{
	private final AddressToFragment2 fragment;

	private AddressIntegerAction(AddressToFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(AddressToFragment2 fragment)
	{
		return new AddressIntegerAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		AddressToFragment2.handleInteger(fragment, (Integer) o);
	}
}
