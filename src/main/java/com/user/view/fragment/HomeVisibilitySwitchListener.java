/*
 * Forwards a CompoundButton checked-state change to the static
 * HomeFragment.onVisibilitySwitchChanged with the fragment captured by create, the button that
 * changed and its new checked value; the class adds no logic between the switch and that method.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

/**
 * Lambda class for switch listener
 * onVisibilitySwitchChanged(HomeFragment fragment, CompoundButton buttonView, boolean isChecked)
 *
 */
final class HomeVisibilitySwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment fragment;

    private HomeVisibilitySwitchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(HomeFragment fragment) {
        return new HomeVisibilitySwitchListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HomeFragment.onVisibilitySwitchChanged(fragment, buttonView, isChecked);
    }
}
