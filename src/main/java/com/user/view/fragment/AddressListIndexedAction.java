/*
 * Action1 that casts each emitted value to a raw List and hands it to
 * AddressToFragment2.showIndexedList, along with the fragment and the index fixed when create was
 * called.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class AddressListIndexedAction implements Action1
{
	private final AddressToFragment2 fragment;
	private final int                index;

	private AddressListIndexedAction(AddressToFragment2 fragment, int index)
	{
		this.fragment = fragment;
		this.index = index;
	}

	public static Action1 create(AddressToFragment2 fragment, int index)
	{
		return new AddressListIndexedAction(fragment, index);
	}

	@Override
	public void call(Object o)
	{
		AddressToFragment2.showIndexedList(fragment, index, (List) o);
	}
}
