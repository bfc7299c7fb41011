/*
 * Routes a View click to the static HomeFragment.onFooterClick, supplying the fragment captured by
 * create and the clicked view; this class only binds the fragment to the callback.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onFooterClick(HomeFragment fragment, View view)
 *
 */
final class HomeFooterClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeFooterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeFooterClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onFooterClick(fragment, view);
    }
}
