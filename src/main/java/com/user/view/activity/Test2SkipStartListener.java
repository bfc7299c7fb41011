/*
 * Animation start listener in which create stores a Test2Activity and each start of the animation
 * forwards it to the static Test2Activity.onSkipAnimation.
 */
package com.user.view.activity;

import com.github.florent37.viewanimator.AnimationListener;

final class Test2SkipStartListener implements AnimationListener.Start {

	private final Test2Activity activity;

	private Test2SkipStartListener(Test2Activity activity) {
		this.activity = activity;
	}

	public static AnimationListener.Start create(Test2Activity activity) {
		return new Test2SkipStartListener(activity);
	}

	@Override
	public void onStart() {
		Test2Activity.onSkipAnimation(activity);
	}
}
