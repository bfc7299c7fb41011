/*
 * Forwards each checked-state change of a compound button, with the button and its new state, to
 * ScanOrderActivity.lambda$onViewClicked$4 along with the activity captured at creation.
 */
package com.user.view.activity;

import android.widget.CompoundButton;

final /* synthetic */ class ScanOrderCheckedListener2 implements CompoundButton.OnCheckedChangeListener {


    private final ScanOrderActivity scanOrderActivity;

    private ScanOrderCheckedListener2(ScanOrderActivity activity) {
        this.scanOrderActivity = activity;
    }

    /**
     * Returns a new listener per call, bound to the given activity.
     */
    public static CompoundButton.OnCheckedChangeListener create(ScanOrderActivity activity) {
        return new ScanOrderCheckedListener2(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isCheck) {
        ScanOrderActivity.lambda$onViewClicked$4(this.scanOrderActivity, btn, isCheck);
    }

}
