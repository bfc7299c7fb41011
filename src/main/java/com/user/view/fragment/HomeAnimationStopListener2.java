/*
 * Connects the end of a viewanimator animation to the static HomeFragment.onHomeAnimationStop,
 * called with the fragment stored by create; the stop callback carries no arguments, so only that
 * fragment is forwarded.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

/**
 * Lambda class for Animation listener
 * onHomeAnimationStop(HomeFragment fragment)
 *
 */
final class HomeAnimationStopListener2 implements AnimationListener.Stop {
    private final HomeFragment fragment;

    private HomeAnimationStopListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Stop create(HomeFragment fragment) {
        return new HomeAnimationStopListener2(fragment);
    }

    @Override
    public void onStop() {
        HomeFragment.onHomeAnimationStop(fragment);
    }
}
