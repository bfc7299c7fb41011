/*
 * Casts each emitted value to Throwable and forwards it, with the CourierCancelFragment2 captured
 * by create, to CourierCancelFragment2.handleError. A non-Throwable fails the cast.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class CourierCancelErrorAction implements Action1
{
	private final CourierCancelFragment2 fragment;

	private CourierCancelErrorAction(CourierCancelFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static Action1 create(CourierCancelFragment2 fragment)
	{
		return new CourierCancelErrorAction(fragment);
	}

	@Override
	public void call(Object o)
	{
		CourierCancelFragment2.handleError(fragment, (Throwable) o);
	}
}
