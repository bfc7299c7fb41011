/*
 * Dialog button listener that holds one fragment and two EditText fields captured at creation. On
 * any button press it passes the fragment, both fields, the dialog and the button code which to
 * onDualEditTextDialogClick, and it does not branch on which itself.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

final class DualEditTextDialogHandler implements DialogInterface.OnClickListener {

    private final UserInfoFragment fragment;
    /**
     * The fields are handed on in the order given to create, so swapping those arguments swaps the
     * fields that the handler sees.
     */
    private final EditText firstText;
    private final EditText secondText;

    private DualEditTextDialogHandler(UserInfoFragment fragment, EditText firstText, EditText secondText) {
        this.fragment=fragment;
        this.firstText=firstText;
        this.secondText=secondText;
    }

    public static DialogInterface.OnClickListener create(UserInfoFragment fragment, EditText firstText, EditText secondText) {
        return new DualEditTextDialogHandler(fragment, firstText, secondText);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoFragment.onDualEditTextDialogClick(fragment, firstText, secondText, dialog, which);
    }
}
