/*
 * Dialog button listener bound to one SettingsFragment: on any button press it forwards that
 * fragment, the dialog and the button code to confirmLogout, and leaves all branching on which to
 * that method.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class SettingsDialogClickHandler implements DialogInterface.OnClickListener {

    private final SettingsFragment owner;

    private SettingsDialogClickHandler(SettingsFragment owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(SettingsFragment owner) {
        return new SettingsDialogClickHandler(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsFragment.confirmLogout(owner, dialog, which);
    }
}
