/*
 * Func1 mapping step that casts each value to Integer and returns, unchanged, whatever
 * AddressToFragment2.mapInteger produces for it and the fragment bound at creation.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class AddressIntegerFunc implements Func1
{
	private final AddressToFragment2 fragment;

	private AddressIntegerFunc(AddressToFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Func1 create(AddressToFragment2 fragment)
	{
		return new AddressIntegerFunc(fragment);
	}

	@Override
	public Object call(Object o)
	{
		return AddressToFragment2.mapInteger(fragment, (Integer) o);
	}
}
