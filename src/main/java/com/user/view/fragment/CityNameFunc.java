/*
 * Shared stateless Func1 that maps a CityModel.ProvinceBean.CityBean to its getName value. A null
 * input passes the cast but throws NullPointerException at the getName call.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class CityNameFunc implements Func1
{
	private static final CityNameFunc INSTANCE = new CityNameFunc();

	private CityNameFunc()
	{

	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object o)
	{
		return ((CityModel.ProvinceBean.CityBean) o).getName();
	}
}
