/*
 * Sends a View click on to the static HomeFragment.onBackClick together with the fragment captured
 * by create; because that field is final, each listener stays bound to one fragment for its
 * lifetime.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onBackClick(HomeFragment fragment, View view)
 *
 */
final class HomeBackClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeBackClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeBackClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onBackClick(fragment, view);
    }
}
