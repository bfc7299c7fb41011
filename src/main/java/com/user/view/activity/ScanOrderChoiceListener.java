/*
 * Dialog item listener that binds a ScanOrderActivity and a choices array when it is created. On
 * each click it calls ScanOrderActivity.onChoiceClick with both, plus the dialog and the clicked
 * index which.
 */
package com.user.view.activity;

import android.content.DialogInterface;

final class ScanOrderChoiceListener implements DialogInterface.OnClickListener {

    private final ScanOrderActivity activity;
    private final String[] choices;

    private ScanOrderChoiceListener(ScanOrderActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    public static DialogInterface.OnClickListener create(ScanOrderActivity activity, String[] choices) {
        return new ScanOrderChoiceListener(activity, choices);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanOrderActivity.onChoiceClick(activity, choices, dialog, which);
    }
}
