/*
 * Relays a View click to the static HomeFragment.onPopupClick with the fragment stored by create
 * and the clicked view, adding no behaviour of its own.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onPopupClick(HomeFragment fragment, View view)
 *
 */
final class HomePopupClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomePopupClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomePopupClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onPopupClick(fragment, view);
    }
}
