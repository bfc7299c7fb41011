/*
 * Routes a View click to the static HomeFragment.onAddressClick, supplying the fragment captured
 * when create built the listener along with the clicked view; the listener holds no other state.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onAddressClick(HomeFragment fragment, View view)
 *
 */
final class HomeAddressClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeAddressClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeAddressClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onAddressClick(fragment, view);
    }
}
