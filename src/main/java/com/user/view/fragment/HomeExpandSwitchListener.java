/*
 * Passes a CompoundButton checked-state change to the static HomeFragment.onExpandSwitchChanged,
 * together with the fragment captured by create, the button that changed and its checked value;
 * the listener carries no state besides that fragment.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

/**
 * Lambda class for switch listener
 * onExpandSwitchChanged(HomeFragment fragment, CompoundButton buttonView, boolean isChecked)
 *
 */
final class HomeExpandSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment fragment;

    private HomeExpandSwitchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(HomeFragment fragment) {
        return new HomeExpandSwitchListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HomeFragment.onExpandSwitchChanged(fragment, buttonView, isChecked);
    }
}
