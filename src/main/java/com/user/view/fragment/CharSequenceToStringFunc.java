/*
 * Stateless Rx mapping function, shared as one instance, that turns each emitted CharSequence into
 * its String form.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class CharSequenceToStringFunc implements Func1 {
    private static final CharSequenceToStringFunc INSTANCE = new CharSequenceToStringFunc();

    private CharSequenceToStringFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Input that is not a CharSequence throws ClassCastException, and null throws
        // NullPointerException on toString.
        return ((CharSequence) value).toString();
    }
}
