/*
 * Relays a View click to the static HomeFragment.onOrderClick with the fragment stored by create
 * and the clicked view; all handling of the click happens in that static method.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onOrderClick(HomeFragment fragment, View view)
 *
 */
final class HomeOrderClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeOrderClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeOrderClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onOrderClick(fragment, view);
    }
}
