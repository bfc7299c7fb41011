/*
 * Stateless rx.b.e function shared as one instance. It casts its input to ViewAnimator and returns
 * the result of Test2Activity.clearAnimation.
 */
package com.user.view.activity;

import com.github.florent37.viewanimator.ViewAnimator;

final class Test2ExtractMapper implements rx.b.e {

	private static final Test2ExtractMapper INSTANCE = new Test2ExtractMapper();

	private Test2ExtractMapper() {

	}

	public static rx.b.e instance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o) {
		return Test2Activity.clearAnimation((ViewAnimator) o);
	}
}
