/*
 * Delegates a View click to the static HomeFragment.onMessageClick, passing the fragment that
 * create captured and the clicked view; each listener from create is bound to one fragment.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * onMessageClick(HomeFragment fragment, View view)
 *
 */
final class HomeMessageClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeMessageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeMessageClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onMessageClick(fragment, view);
    }
}
