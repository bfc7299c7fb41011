/*
 * Func1 mapping step that casts each value to Integer and returns the result of
 * AddressToFragment2.mapIntegerStatus for that value and the fragment captured by create.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class AddressIntegerStatusFunc implements Func1
{
	private final AddressToFragment2 fragment;

	private AddressIntegerStatusFunc(AddressToFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Func1 create(AddressToFragment2 fragment)
	{
		return new AddressIntegerStatusFunc(fragment);
	}

	@Override
	public Object call(Object o)
	{
		return AddressToFragment2.mapIntegerStatus(fragment, (Integer) o);
	}
}
