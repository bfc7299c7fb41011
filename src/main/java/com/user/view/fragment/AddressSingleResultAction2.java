/*
 * Action1 that casts each value to SingleResultModel and passes it to
 * AddressToFragment2.handleSingleResult, together with the fragment and the index bound at
 * creation.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class AddressSingleResultAction2 implements Action1
{
	private final AddressToFragment2 fragment;
	/**
	 * Fixed per instance, so a request that needs a different index needs its own action from
	 * create.
	 */
	private final int                index;

	private AddressSingleResultAction2(AddressToFragment2 fragment, int index)
	{
		this.fragment = fragment;
		this.index = index;
	}

	public static Action1 create(AddressToFragment2 fragment, int index)
	{
		return new AddressSingleResultAction2(fragment, index);
	}

	@Override
	public void call(Object o)
	{
		AddressToFragment2.handleSingleResult(fragment, index, (SingleResultModel) o);
	}
}
