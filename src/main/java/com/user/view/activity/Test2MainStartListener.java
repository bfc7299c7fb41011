/*
 * Animation start listener in which create stores a Test2Activity and each start of the animation
 * forwards it to the static Test2Activity.onMainStart.
 */
package com.user.view.activity;

import com.github.florent37.viewanimator.AnimationListener;

final class Test2MainStartListener implements AnimationListener.Start {

	private final Test2Activity activity;

	private Test2MainStartListener(Test2Activity activity) {
		this.activity = activity;
	}

	public static AnimationListener.Start create(Test2Activity activity) {
		return new Test2MainStartListener(activity);
	}

	@Override
	public void onStart() {
		Test2Activity.onMainStart(activity);
	}
}
