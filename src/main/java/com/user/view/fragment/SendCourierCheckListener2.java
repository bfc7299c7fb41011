/*
 * Check-change listener bound to one SendCourierComFragment2.CourierComAdapter that forwards each
 * toggle to the adapter class's static onCheckAllChanged.
 */
package com.user.view.fragment;

import android.widget.CompoundButton;

final class SendCourierCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    private final SendCourierComFragment2.CourierComAdapter adapter;

    private SendCourierCheckListener2(SendCourierComFragment2.CourierComAdapter adapter) {
        this.adapter = adapter;
    }

    public static CompoundButton.OnCheckedChangeListener create(SendCourierComFragment2.CourierComAdapter adapter) {
        return new SendCourierCheckListener2(adapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both the button and its new checked state are passed through, together with the adapter
        // captured at creation.
        SendCourierComFragment2.CourierComAdapter.onCheckAllChanged(this.adapter, button, isChecked);
    }
}
