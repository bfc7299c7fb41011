/*
 * Sends a View click to the static HomeFragment.onItemClick with the fragment captured by create
 * and the clicked view; the listener adds nothing beyond binding that fragment.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onItemClick(HomeFragment fragment, View view)
 *
 */
final class HomeItemClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeItemClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onItemClick(fragment, view);
    }
}
