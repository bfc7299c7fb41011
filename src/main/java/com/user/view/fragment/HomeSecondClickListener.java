/*
 * Turns a View click into a call of the static HomeFragment.onSecondClick, passing the fragment
 * captured by create and the clicked view; one listener serves one fragment.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * onSecondClick(HomeFragment fragment, View view)
 *
 */
final class HomeSecondClickListener implements View.OnClickListener{
    private final HomeFragment fragment;

    private HomeSecondClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onSecondClick(fragment, view);
    }
}
