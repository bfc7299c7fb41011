/*
 * Check-change listener bound to one SendCourierComFragment2 that forwards the toggled button and
 * its new state to the static onCompanyChecked.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

final class SendCourierCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SendCourierComFragment2 fragment;

    private SendCourierCheckListener(SendCourierComFragment2 fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(SendCourierComFragment2 fragment) {
        return new SendCourierCheckListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button is passed through so that the handler can tell which control changed.
        SendCourierComFragment2.onCompanyChecked(this.fragment, button, isChecked);
    }
}
