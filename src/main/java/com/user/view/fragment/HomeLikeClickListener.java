/*
 * Sends a View click to the static HomeFragment.onLikeClick, passing the fragment stored by create
 * and the clicked view; the listener keeps no state besides that fragment.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * onLikeClick(HomeFragment fragment, View view)
 *
 */
final class HomeLikeClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeLikeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeLikeClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onLikeClick(fragment, view);
    }
}
