/*
 * Delegates a View click to the static HomeFragment.onHomeClick with the fragment captured by
 * create and the clicked view, adding no logic of its own.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 *
 */
final class HomeClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onHomeClick(fragment, view);
    }
}
