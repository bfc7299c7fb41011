/*
 * Forwards a View click to the static HomeFragment.onCouponClick with the fragment captured by
 * create and the clicked view; each fragment needs its own listener from create.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * Lambda class for click listener
 * HomeFragment.onCouponClick(HomeFragment fragment, View view)
 *
 */
final class HomeCouponClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeCouponClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFragment fragment) {
        return new HomeCouponClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment.onCouponClick(fragment, view);
    }
}
