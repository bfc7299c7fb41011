/*
 * Forwards a View click to the static HomeFragment.onBannerClick, passing the fragment captured by
 * create and the clicked view; the listener adds no logic of its own.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda Class for click listener
 * HomeFragment.onBannerClick(HomeFragment fragment, View view)
 *
 */
final class HomeBannerClickListener2 implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeBannerClickListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeBannerClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onBannerClick(fragment, view);
    }
}
