/*
 * Relays a View click to the static HomeFragment.onProfileClick, passing the fragment captured by
 * create and the clicked view; the listener stays bound to that one fragment.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onProfileClick(HomeFragment fragment, View view)
 *
 */
final class HomeProfileClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeProfileClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeProfileClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onProfileClick(fragment, view);
    }
}
