/*
 * Bridges the viewanimator AnimationListener.Start callback to the static
 * HomeFragment.onHomeAnimationStart, passing the fragment captured by create; the listener holds
 * only that reference, so each instance is tied to one fragment.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

/**
 * Lambda class for Animation listener
 * onHomeAnimationStart(HomeFragment fragment)
 *
 */
final class HomeAnimationStartListener2 implements AnimationListener.Start {
    private final HomeFragment fragment;

    private HomeAnimationStartListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static AnimationListener.Start create(HomeFragment fragment) {
        return new HomeAnimationStartListener2(fragment);
    }

    @Override
    public void onStart() {
        HomeFragment.onHomeAnimationStart(fragment);
    }
}
