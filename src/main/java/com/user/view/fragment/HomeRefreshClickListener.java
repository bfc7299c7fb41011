/*
 * Relays a View click to the static HomeFragment.onRefreshClick, passing the fragment captured by
 * create and the clicked view; the listener holds no state besides that fragment.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onRefreshClick(HomeFragment fragment, View view)
 *
 */
final class HomeRefreshClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeRefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeRefreshClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onRefreshClick(fragment, view);
    }
}
