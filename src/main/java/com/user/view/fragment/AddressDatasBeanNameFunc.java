/*
 * Stateless RxJava Func1 that casts each value to AddressListModel.DatasBean and returns whatever
 * AddressToFragment2.getDatasBeanName yields. One shared instance serves every caller because it
 * holds no fields.
 */
package com.user.view.fragment;

import com.user.model.network.AddressListModel;

import rx.functions.Func1;

final class AddressDatasBeanNameFunc implements Func1
{
	private static final AddressDatasBeanNameFunc INSTANCE = new AddressDatasBeanNameFunc();

	private AddressDatasBeanNameFunc()
	{

	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object o)
	{
		return AddressToFragment2.getDatasBeanName((AddressListModel.DatasBean) o);
	}
}
