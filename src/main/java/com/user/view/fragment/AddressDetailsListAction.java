/*
 * Action1 that casts each emitted value to a raw List and hands it, with the fragment captured by
 * create, to AddressToDetailsFragment2.showList. Element types are not checked here.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class AddressDetailsListAction implements Action1
{
	private final AddressToDetailsFragment2 fragment;

	private AddressDetailsListAction(AddressToDetailsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(AddressToDetailsFragment2 fragment)
	{
		return new AddressDetailsListAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		AddressToDetailsFragment2.showList(fragment, (List) o);
	}
}
