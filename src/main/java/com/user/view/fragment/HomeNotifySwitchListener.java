/*
 * Relays a CompoundButton checked-state change to the static HomeFragment.onNotifyChanged, passing
 * the fragment stored by create, the button that changed and its checked value exactly as Android
 * delivers them.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

/**
 * Lambda class for switch listener
 * onNotifyChanged(HomeFragment fragment, CompoundButton buttonView, boolean isChecked)
 *
 */
final class HomeNotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment fragment;

    private HomeNotifySwitchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(HomeFragment fragment) {
        return new HomeNotifySwitchListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HomeFragment.onNotifyChanged(fragment, buttonView, isChecked);
    }
}
