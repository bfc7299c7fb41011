/*
 * Connects the start of a viewanimator animation to the static
 * HomeFragment.onRefreshAnimationStart, called with the fragment that create stored; nothing from
 * the animation itself is passed along.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

/**
 * Lambda class for Animation listener
 * onRefreshAnimationStart(HomeFragment fragment)
 *
 */
final class HomeAnimationStartRefresher implements AnimationListener.Start {
    private final HomeFragment fragment;

    private HomeAnimationStartRefresher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Start create(HomeFragment fragment) {
        return new HomeAnimationStartRefresher(fragment);
    }

    @Override
    public void onStart() {
        HomeFragment.onRefreshAnimationStart(fragment);
    }
}
