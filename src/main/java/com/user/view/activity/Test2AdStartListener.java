/*
 * ViewAnimator start listener that calls Test2Activity.onAdAnimation with the Test2Activity
 * captured by create each time its animation starts.
 */
package com.user.view.activity;

import com.github.florent37.viewanimator.AnimationListener;

final class Test2AdStartListener implements AnimationListener.Start {

	private final Test2Activity activity;

	private Test2AdStartListener(Test2Activity activity) {
		this.activity = activity;
	}

	public static AnimationListener.Start create(Test2Activity activity) {
		return new Test2AdStartListener(activity);
	}

	@Override
	public void onStart() {
		Test2Activity.onAdAnimation(activity);
	}
}
