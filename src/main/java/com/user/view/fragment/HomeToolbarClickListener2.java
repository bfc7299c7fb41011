/*
 * Forwards a View click to the static HomeFragment.onToolbarClick with the fragment captured by
 * create and the clicked view; each create call builds a new listener.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onToolbarClick(HomeFragment fragment, View view)
 *
 */
final class HomeToolbarClickListener2 implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeToolbarClickListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeToolbarClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onToolbarClick(fragment, view);
    }
}
