/*
 * Turns a View click into a call of the static HomeFragment.onShareClick with the fragment
 * captured by create and the clicked view, keeping only that fragment as state.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onShareClick(HomeFragment fragment, View view)
 *
 */
final class HomeShareClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeShareClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeShareClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onShareClick(fragment, view);
    }
}
