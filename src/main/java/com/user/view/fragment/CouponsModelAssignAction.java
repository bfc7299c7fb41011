/*
 * Side-effect step that writes each emitted CouponListModel into the bound fragment's couponList
 * field, replacing any earlier value. A null emission clears the field.
 */
package com.user.view.fragment;

import com.user.model.network.CouponListModel;

import rx.functions.Action1;

final class CouponsModelAssignAction implements Action1
{
	private final CouponsFragment2 fragment;

	private CouponsModelAssignAction(CouponsFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CouponsFragment2 fragment)
	{
		return new CouponsModelAssignAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		fragment.couponList = (CouponListModel) o;
	}
}
