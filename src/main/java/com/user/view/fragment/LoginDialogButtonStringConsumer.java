/*
 * Action1 bound to one Button: each emitted item is cast to String and passed with that button to
 * LoginDialogFragment.setButtonLabel; an item of any other type fails with ClassCastException.
 */
package com.user.view.fragment;

import android.widget.Button;

import rx.functions.Action1;

final class LoginDialogButtonStringConsumer implements Action1 {
    private final Button button;

    private LoginDialogButtonStringConsumer(Button button) {
        this.button = button;
    }

    public static Action1 of(Button button) {
        return new LoginDialogButtonStringConsumer(button);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.setButtonLabel(this.button, (String) obj);
    }
}
