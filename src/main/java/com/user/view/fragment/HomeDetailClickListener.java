/*
 * Hands a View click to the static HomeFragment.onDetailClick along with the fragment that create
 * stored and the clicked view; the listener does no work beyond that call.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onDetailClick(HomeFragment fragment, View view)
 *
 */
final class HomeDetailClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeDetailClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeDetailClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onDetailClick(fragment, view);
    }
}
