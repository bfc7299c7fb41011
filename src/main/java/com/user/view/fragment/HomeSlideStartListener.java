/*
 * Links the start of a viewanimator animation to the static HomeFragment.onSlideStart, called with
 * the fragment stored by create; the start callback has no arguments to forward.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

/**
 * Lambda class for Animation Listener
 * onSlideStart(HomeFragment fragment)
 *
 */
final class HomeSlideStartListener implements AnimationListener.Start {
    private final HomeFragment fragment;

    private HomeSlideStartListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Start create(HomeFragment fragment) {
        return new HomeSlideStartListener(fragment);
    }

    @Override
    public void onStart() {
        HomeFragment.onSlideStart(fragment);
    }
}
