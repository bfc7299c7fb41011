/*
 * Bridges the viewanimator start callback to HomeFragment$7.onAnimationStart, passing the owner
 * captured by of(); the owner stays reachable for as long as the animation holds this listener.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class HomeFragmentStartListener implements AnimationListener.Start {
    private final HomeFragment$7 owner;

    private HomeFragmentStartListener(HomeFragment$7 owner) {
        this.owner = owner;
    }

    public static AnimationListener.Start of(HomeFragment$7 owner) {
        return new HomeFragmentStartListener(owner);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Start
    public void onStart() {
        HomeFragment$7.onAnimationStart(this.owner);
    }
}
