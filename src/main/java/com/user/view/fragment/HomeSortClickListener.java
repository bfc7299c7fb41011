/*
 * Forwards a View click to the static HomeFragment.onSortClick with the fragment captured by
 * create and the clicked view; the listener holds nothing but that reference.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onSortClick(HomeFragment fragment, View view)
 *
 */
final class HomeSortClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeSortClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeSortClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onSortClick(fragment, view);
    }
}
