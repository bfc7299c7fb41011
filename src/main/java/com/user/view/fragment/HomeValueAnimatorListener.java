/*
 * Feeds each ValueAnimator update to the static HomeFragment.onValueAnimated together with the
 * fragment and the two ints fixed at creation. For example, create(fragment, 0, 100) makes every
 * frame call onValueAnimated(fragment, 0, 100, animation), so the bounds stay constant and only
 * the animator argument carries per-frame state.
 */
package com.user.view.fragment;

import android.animation.ValueAnimator;

/**
 * Lambda Class for ValueAnimator
 * HomeFragment.onValueAnimated(HomeFragment fragment, int from, int to, ValueAnimator va)
 *
 */
final class HomeValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final HomeFragment fragment;
    private final int fromValue;
    private final int toValue;

    private HomeValueAnimatorListener(HomeFragment fragment, int fromValue, int toValue) {
        this.fragment = fragment;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    public static ValueAnimator.AnimatorUpdateListener create(HomeFragment fragment, int fromValue, int toValue) {
        return new HomeValueAnimatorListener(fragment, fromValue, toValue);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        HomeFragment.onValueAnimated(fragment, fromValue, toValue, animation);
    }
}
