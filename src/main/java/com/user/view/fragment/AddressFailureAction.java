/*
 * Casts each emitted value to Throwable and forwards it with the bound fragment to
 * AddressToFragment2.handleFailure, a path separate from the handleError adapter.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddressFailureAction implements Action1
{
	private final AddressToFragment2 fragment;

	private AddressFailureAction(AddressToFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(AddressToFragment2 fragment)
	{
		return new AddressFailureAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		AddressToFragment2.handleFailure(fragment, (Throwable) o);
	}
}
