/*
 * Shared dialog button listener that forwards the dialog and button code to
 * UserInfoFragment.onDialogCancel. It stores no fragment, so one instance works for any dialog.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class UserInfoDialogCancelHandler implements DialogInterface.OnClickListener {

    private static final UserInfoDialogCancelHandler INSTANCE = new UserInfoDialogCancelHandler();

    private UserInfoDialogCancelHandler() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoFragment.onDialogCancel(dialog, which);
    }
}
