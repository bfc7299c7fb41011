/*
 * Forwards a CompoundButton checked-state change to the static HomeFragment.onAutoPlayChanged with
 * the fragment captured by create, the button that changed and its checked value; isChecked is the
 * button's new state.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

/**
 * Lambda class for switch listener
 * onAutoPlayChanged(HomeFragment fragment, CompoundButton buttonView, boolean isChecked)
 *
 */
final class HomeAutoPlaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment fragment;

    private HomeAutoPlaySwitchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(HomeFragment fragment) {
        return new HomeAutoPlaySwitchListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HomeFragment.onAutoPlayChanged(fragment, buttonView, isChecked);
    }
}
