/*
 * Delegates a View click to the static HomeFragment.onCardClick, handing over the fragment stored
 * by create and the clicked view; all of the click's behaviour lives in that static method.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onCardClick(HomeFragment fragment, View view)
 *
 */
final class HomeCardClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeCardClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeCardClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onCardClick(fragment, view);
    }
}
