/*
 * Links the end of a viewanimator animation to the static HomeFragment.onSlideStop, called with
 * the fragment stored by create; the stop callback has no arguments to forward.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

/**
 * Lambda class for Animation Listener
 * onSlideStop(HomeFragment fragment)
 *
 */
final class HomeSlideStopListener implements AnimationListener.Stop {
    private final HomeFragment fragment;

    private HomeSlideStopListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Stop create(HomeFragment fragment) {
        return new HomeSlideStopListener(fragment);
    }

    @Override
    public void onStop() {
        HomeFragment.onSlideStop(fragment);
    }
}
