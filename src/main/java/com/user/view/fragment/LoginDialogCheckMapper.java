/*
 * Stateless shared Func1 that casts its input to CharSequence and returns the result of
 * LoginDialogFragment.checkInput unchanged as the mapped value.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class LoginDialogCheckMapper implements Func1 {
    private static final LoginDialogCheckMapper INSTANCE = new LoginDialogCheckMapper();

    private LoginDialogCheckMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return LoginDialogFragment.checkInput((CharSequence) obj);
    }
}
