/*
 * Hands a View click to the static HomeFragment.onDialogClick, passing the fragment captured by
 * create and the view that was clicked, and does nothing further itself.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onDialogClick(HomeFragment fragment, View view)
 *
 */
final class HomeDialogClickListener2 implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeDialogClickListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeDialogClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onDialogClick(fragment, view);
    }
}
