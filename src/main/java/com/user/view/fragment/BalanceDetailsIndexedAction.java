/*
 * Action1 that casts each value to BalanceDetailsModel and passes it to
 * BalanceDetailsFragment2.handleIndexedPage, together with the fragment and the index fixed by
 * create.
 */
package com.user.view.fragment;

import com.user.model.network.BalanceDetailsModel;

import rx.functions.Action1;

final class BalanceDetailsIndexedAction implements Action1
{
	private final BalanceDetailsFragment2 fragment;
	/**
	 * Holds the same value for every emission this instance receives, so a different index needs a
	 * new action.
	 */
	private final int                     index;

	private BalanceDetailsIndexedAction(BalanceDetailsFragment2 fragment, int index)
	{
		this.fragment = fragment;
		this.index = index;
	}

	public static Action1 create(BalanceDetailsFragment2 fragment, int index)
	{
		return new BalanceDetailsIndexedAction(fragment, index);
	}

	@Override
	public void call(Object o)
	{
		BalanceDetailsFragment2.handleIndexedPage(fragment, index, (BalanceDetailsModel) o);
	}
}
