/*
 * Routes a View click to the static HomeFragment.onFilterClick, supplying the fragment captured by
 * create and the clicked view; the click is handled entirely in that method.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onFilterClick(HomeFragment fragment, View view)
 *
 */
final class HomeFilterClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeFilterClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onFilterClick(fragment, view);
    }
}
