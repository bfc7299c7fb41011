/*
 * Shared dialog button listener that passes the dialog and button code to
 * SettingsFragment.dismissLogoutDialog. It holds no fragment reference, so a single instance can
 * be reused across dialogs.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class SettingsDialogCancelHandler implements DialogInterface.OnClickListener {

    private static final SettingsDialogCancelHandler INSTANCE = new SettingsDialogCancelHandler();

    private SettingsDialogCancelHandler() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsFragment.dismissLogoutDialog(dialog, which);
    }
}
