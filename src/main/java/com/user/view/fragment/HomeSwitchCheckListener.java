/*
 * Passes a CompoundButton checked-state change to the static HomeFragment.onSwitchChecked, with
 * the fragment captured by create, the button that changed and its new checked value; the listener
 * itself holds only that fragment.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

/**
 * Lambda class for switch listener
 * onSwitchChecked(HomeFragment fragment, CompoundButton buttonView, boolean isChecked)
 *
 */
final class HomeSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment fragment;

    private HomeSwitchCheckListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(HomeFragment fragment) {
        return new HomeSwitchCheckListener(fragment);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HomeFragment.onSwitchChecked(fragment,buttonView,isChecked);
    }
}
