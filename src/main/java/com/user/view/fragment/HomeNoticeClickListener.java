/*
 * Forwards a View click to the static HomeFragment.onNoticeClick with the fragment captured by
 * create and the clicked view; the listener keeps only that final reference.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * onNoticeClick(HomeFragment fragment, View view)
 *
 */
final class HomeNoticeClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeNoticeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeNoticeClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onNoticeClick(fragment, view);
    }
}
