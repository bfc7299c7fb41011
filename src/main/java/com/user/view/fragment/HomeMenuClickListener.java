/*
 * Delegates a View click to the static HomeFragment.onMenuClick, passing the fragment that create
 * captured and the clicked view; the listener itself has no logic.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onMenuClick(HomeFragment fragment, View view)
 *
 */
final class HomeMenuClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeMenuClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onMenuClick(fragment, view);
    }
}
