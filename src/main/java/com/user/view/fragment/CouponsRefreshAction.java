/*
 * Action1 that casts each value to CouponListModel and hands it, with the bound fragment, to
 * CouponsFragment2.refreshCoupons, a separate entry point from showCouponList.
 */
package com.user.view.fragment;

import com.user.model.network.CouponListModel;

import rx.functions.Action1;

final class CouponsRefreshAction implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsRefreshAction(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsRefreshAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CouponsFragment2.refreshCoupons(fragment, (CouponListModel) o);
	}
}
