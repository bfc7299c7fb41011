/*
 * Turns a View click into a call of the static HomeFragment.onSettingsClick with the fragment
 * captured by create and the clicked view; nothing else happens in this class.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * onSettingsClick(HomeFragment fragment, View view)
 *
 */
final class HomeSettingsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeSettingsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeSettingsClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onSettingsClick(fragment, view);
    }
}
