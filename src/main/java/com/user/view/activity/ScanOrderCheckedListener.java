/*
 * Forwards check-state changes of a compound button to the static
 * ScanOrderActivity.onCheckedChanged. The ScanOrderActivity captured by create goes with them, and
 * the button and its new checked state are passed through unchanged.
 */
package com.user.view.activity;

import android.widget.CompoundButton;

final class ScanOrderCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final ScanOrderActivity activity;

    private ScanOrderCheckedListener(ScanOrderActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(ScanOrderActivity activity) {
        return new ScanOrderCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ScanOrderActivity.onCheckedChanged(activity, button, isChecked);
    }
}
