/*
 * Dialog button listener bound to one UserInfoFragment: on any button press it passes that
 * fragment, the dialog and the button code to onUserInfoDialogClick, and does not inspect which
 * itself.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class UserInfoDialogClickHandler implements DialogInterface.OnClickListener {

    private final UserInfoFragment fragment;

    private UserInfoDialogClickHandler(UserInfoFragment fragment) {
        this.fragment=fragment;
    }

    public static DialogInterface.OnClickListener create(UserInfoFragment fragment) {
        return new UserInfoDialogClickHandler(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoFragment.onUserInfoDialogClick(fragment, dialog, which);
    }
}
