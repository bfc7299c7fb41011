/*
 * Does the same as CouponsModelAssignAction: stores each emitted value, cast to CouponListModel,
 * in the bound fragment's couponList field, overwriting what was there.
 */
package com.user.view.fragment;

import com.user.model.network.CouponListModel;

import rx.functions.Action1;

final class CouponsModelAssignAction2 implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsModelAssignAction2(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsModelAssignAction2(fragment);
	}

	@Override
	public void call(Object o)
	{
		fragment.couponList = (CouponListModel) o;
	}
}
