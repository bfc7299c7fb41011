/*
 * Passes a View click to the static HomeFragment.onReplyClick together with the fragment captured
 * by create and the clicked view; this class does nothing more than that.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * onReplyClick(HomeFragment fragment, View view)
 *
 */
final class HomeReplyClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeReplyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeReplyClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onReplyClick(fragment, view);
    }
}
