/*
 * Same shape as the list action, but routes each raw List to AddressToDetailsFragment2.refreshList
 * with the fragment given to create. The list elements are not checked here.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class AddressDetailsRefreshAction implements Action1
{
	private final AddressToDetailsFragment2 fragment;

	private AddressDetailsRefreshAction(AddressToDetailsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(AddressToDetailsFragment2 fragment)
	{
		return new AddressDetailsRefreshAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		AddressToDetailsFragment2.refreshList(fragment, (List) o);
	}
}
