/*
 * Click listener that pairs one UserInfoFragment with one EditText. On a click it passes both to
 * onEditTextClick together with the view that was clicked, which need not be that EditText.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.EditText;

final class EditTextClickHandler implements View.OnClickListener {

    private final UserInfoFragment fragment;
    private final EditText text;

    private EditTextClickHandler(UserInfoFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static View.OnClickListener create(UserInfoFragment fragment, EditText text) {
        return new EditTextClickHandler(fragment, text);
    }

    @Override
    public void onClick(View view) {
        UserInfoFragment.onEditTextClick(fragment, text, view);
    }
}
