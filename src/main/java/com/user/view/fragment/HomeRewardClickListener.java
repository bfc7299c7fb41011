/*
 * Passes a View click to the static HomeFragment.onRewardClick with the fragment captured by
 * create and the clicked view; the fragment field is final and set only through create.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * onRewardClick(HomeFragment fragment, View view)
 *
 */
final class HomeRewardClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeRewardClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeRewardClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onRewardClick(fragment, view);
    }
}
