/*
 * rx.b.b callback that casts its single argument to Throwable and reports it, with the captured
 * ScanOrderActivity, through ScanOrderActivity.onError.
 */
package com.user.view.activity;

final class ScanOrderErrorAction implements rx.b.b {

	private final ScanOrderActivity activity;

	private ScanOrderErrorAction(ScanOrderActivity activity) {
		this.activity = activity;
	}

	public static rx.b.b create(ScanOrderActivity activity) {
		return new ScanOrderErrorAction(activity);
	}

	@Override
	public void call(Object o) {
		ScanOrderActivity.onError(activity, (Throwable) o);
	}
}
