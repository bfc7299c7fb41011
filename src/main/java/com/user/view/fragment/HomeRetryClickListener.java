/*
 * Passes a View click to the static HomeFragment.onRetryClick together with the fragment captured
 * by create and the clicked view; each create call returns a new listener for one fragment.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onRetryClick(HomeFragment fragment, View view)
 *
 */
final class HomeRetryClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeRetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onRetryClick(fragment, view);
    }
}
