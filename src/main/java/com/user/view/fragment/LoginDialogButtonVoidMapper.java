/*
 * Func1 bound to one Button: each call casts its input to Void, so the item is expected to be
 * null, and returns whatever LoginDialogFragment.onButtonClicked yields for that button.
 */
package com.user.view.fragment;

import android.widget.Button;

import rx.functions.Func1;

final class LoginDialogButtonVoidMapper implements Func1 {
    private final Button button;

    private LoginDialogButtonVoidMapper(Button button) {
        this.button = button;
    }

    public static Func1 of(Button button) {
        return new LoginDialogButtonVoidMapper(button);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return LoginDialogFragment.onButtonClicked(this.button, (Void) obj);
    }
}
