/*
 * Action1 bound to one Button: each item is cast to CharSequence and passed with that button to
 * LoginDialogFragment.setButtonText, so both String and other text types pass the cast.
 */
package com.user.view.fragment;

import android.widget.Button;

import rx.functions.Action1;

final class LoginDialogButtonTextConsumer implements Action1 {
    private final Button button;

    private LoginDialogButtonTextConsumer(Button button) {
        this.button = button;
    }

    public static Action1 of(Button button) {
        return new LoginDialogButtonTextConsumer(button);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.setButtonText(this.button, (CharSequence) obj);
    }
}
