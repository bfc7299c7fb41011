/*
 * Dialog button listener that holds no state, so one shared instance serves every dialog. Each
 * click passes the dialog and the button index unchanged to the static
 * ScanOrderActivity.onCancelClick.
 */
package com.user.view.activity;

import android.content.DialogInterface;

final class ScanOrderCancelListener implements DialogInterface.OnClickListener {

    private static final ScanOrderCancelListener INSTANCE = new ScanOrderCancelListener();

    private ScanOrderCancelListener() {

    }

    public static DialogInterface.OnClickListener instance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanOrderActivity.onCancelClick(dialog, which);
    }
}
