/*
 * Stateless shared Func1 that casts each value to AddressListModel and returns what
 * AddressToFragment2.toDatasList makes of it. No fragment is needed.
 */
package com.user.view.fragment;

import com.user.model.network.AddressListModel;

import rx.functions.Func1;

final class AddressListToResultFunc implements Func1
{
	private static final AddressListToResultFunc INSTANCE = new AddressListToResultFunc();

	private AddressListToResultFunc()
	{

	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object o)
	{
		return AddressToFragment2.toDatasList((AddressListModel) o);
	}
}
