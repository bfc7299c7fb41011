/*
 * Shared dialog button listener that passes the dialog and button code to
 * UserInfoFragment.onDialogDismiss. It keeps no fragment reference, so one instance is reused
 * everywhere.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class UserInfoDialogDismissHandler implements DialogInterface.OnClickListener {

    private static final UserInfoDialogDismissHandler INSTANCE = new UserInfoDialogDismissHandler();

    private UserInfoDialogDismissHandler() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoFragment.onDialogDismiss(dialog, which);
    }
}
