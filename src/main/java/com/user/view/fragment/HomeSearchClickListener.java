/*
 * Turns a View click into a call of the static HomeFragment.onSearchClick, passing the fragment
 * captured by create and the clicked view; the listener adds no logic.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onSearchClick(HomeFragment fragment, View view)
 *
 */
final class HomeSearchClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeSearchClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onSearchClick(fragment, view);
    }
}
