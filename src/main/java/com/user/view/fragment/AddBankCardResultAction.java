/*
 * Adapts an RxJava Action1 callback to AddBankCardFragment2.handleResult. It pairs the fragment
 * captured at creation with each emitted value cast to SingleResultModel, and a value of another
 * type throws ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class AddBankCardResultAction implements Action1
{
	private final AddBankCardFragment2 fragment;

	private AddBankCardResultAction(AddBankCardFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(AddBankCardFragment2 fragment)
	{
		return new AddBankCardResultAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		AddBankCardFragment2.handleResult(fragment, (SingleResultModel) o);
	}
}
