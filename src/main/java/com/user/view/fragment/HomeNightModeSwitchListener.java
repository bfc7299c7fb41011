/*
 * Forwards a CompoundButton checked-state change to the static HomeFragment.onNightModeChanged
 * with the fragment captured by create, the button that changed and its new checked value; nothing
 * is decided in this class itself.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

/**
 * Lambda class for switch listener
 * onNightModeChanged(HomeFragment fragment, CompoundButton buttonView, boolean isChecked)
 *
 */
final class HomeNightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment fragment;

    private HomeNightModeSwitchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(HomeFragment fragment) {
        return new HomeNightModeSwitchListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HomeFragment.onNightModeChanged(fragment, buttonView, isChecked);
    }
}
