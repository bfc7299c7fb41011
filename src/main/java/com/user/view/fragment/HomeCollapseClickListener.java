/*
 * Routes a View click to the static HomeFragment.onCollapseClick, passing the fragment stored by
 * create and the clicked view; the listener holds only that final fragment reference.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * onCollapseClick(HomeFragment fragment, View view)
 *
 */
final class HomeCollapseClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeCollapseClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeCollapseClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onCollapseClick(fragment, view);
    }
}
