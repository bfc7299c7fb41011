/*
 * Action1 that casts each value to CouponListModel and passes it, with the fragment bound by
 * create, to CouponsFragment2.showCouponList. A value of another type throws ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.CouponListModel;

import rx.functions.Action1;

final class CouponsListAction implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsListAction(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsListAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CouponsFragment2.showCouponList(fragment, (CouponListModel) o);
	}
}
