/*
 * Bridges the viewanimator stop callback to HomeFragment$7.onAnimationStop, passing the owner
 * captured by of(), so that code runs only once the attached animation has ended.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentStopListener implements AnimationListener.Stop {
    private final HomeFragment$7 owner;

    private HomeFragmentStopListener(HomeFragment$7 owner) {
        this.owner = owner;
    }

    public static AnimationListener.Stop of(HomeFragment$7 owner) {
        return new HomeFragmentStopListener(owner);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Stop
    public void onStop() {
        HomeFragment$7.onAnimationStop(this.owner);
    }
}
