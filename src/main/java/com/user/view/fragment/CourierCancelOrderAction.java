/*
 * Action1 that casts each value to OrderDetailsModel and passes it, with the
 * CourierCancelFragment2 bound at creation, to CourierCancelFragment2.bindOrderDetails. Another
 * type throws ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.OrderDetailsModel;

import rx.functions.Action1;

final class CourierCancelOrderAction implements Action1
{
	private final CourierCancelFragment2 fragment;

	private CourierCancelOrderAction(CourierCancelFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CourierCancelFragment2 fragment)
	{
		return new CourierCancelOrderAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CourierCancelFragment2.bindOrderDetails(fragment, (OrderDetailsModel) o);
	}
}
