/*
 * Routes a View click to the static HomeFragment.onHeaderClick with the fragment captured by
 * create and the clicked view; the fragment reference is final, so a listener never switches
 * fragments.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onHeaderClick(HomeFragment fragment, View view)
 *
 */
final class HomeHeaderClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeHeaderClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeHeaderClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onHeaderClick(fragment, view);
    }
}
