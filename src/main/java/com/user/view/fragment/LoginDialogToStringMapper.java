/*
 * Stateless shared Func1 that turns any CharSequence into a String by calling toString on it; a
 * null input throws NullPointerException here.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class LoginDialogToStringMapper implements Func1 {
    private static final LoginDialogToStringMapper INSTANCE = new LoginDialogToStringMapper();

    private LoginDialogToStringMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(Object text) {
        return ((CharSequence) text).toString();
    }
}
