/*
 * No-argument rx.b.a action that calls Test2Activity.createTime with the Test2Activity captured by
 * create.
 */
package com.user.view.activity;

final class Test2RunnableAction implements rx.b.a {

	private final Test2Activity activity;

	private Test2RunnableAction(Test2Activity activity) {
		this.activity = activity;
	}

	public static rx.b.a create(Test2Activity activity) {
		return new Test2RunnableAction(activity);
	}

	@Override
	public void call() {
		Test2Activity.createTime(activity);
	}
}
