/*
 * Dialog button listener bound to a fragment, one EditText and an int index fixed at creation.
 * Each click forwards all three with the dialog and button code to onEditTextDialogClick.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

final class EditTextDialogHandler implements DialogInterface.OnClickListener {

    private final UserInfoFragment fragment;
    private final EditText text;
    /**
     * The same index value is passed on every click, so one static method can tell apart several
     * dialogs that share this listener type.
     */
    private final int index;

    private EditTextDialogHandler(UserInfoFragment fragment, EditText text, int index) {
        this.fragment=fragment;
        this.text=text;
        this.index=index;
    }

    public static DialogInterface.OnClickListener create(UserInfoFragment fragment, EditText text, int index) {
        return new EditTextDialogHandler(fragment, text, index);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoFragment.onEditTextDialogClick(fragment, text, index, dialog, which);
    }
}
