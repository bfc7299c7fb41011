/*
 * Forwards each AddressDetailsChangeBus event to AddressToFragment2.onAddressDetailsChanged,
 * together with the fragment bound at creation. Values of any other type fail the cast with
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.bus.AddressDetailsChangeBus;

import rx.functions.Action1;

final class AddressDetailsChangeAction implements Action1
{
	private final AddressToFragment2 fragment;

	private AddressDetailsChangeAction(AddressToFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(AddressToFragment2 fragment)
	{
		return new AddressDetailsChangeAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		AddressToFragment2.onAddressDetailsChanged(fragment, (AddressDetailsChangeBus) o);
	}
}
