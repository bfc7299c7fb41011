/*
 * Stateless Rx mapping function, shared as a singleton, that emits the String form of each
 * CharSequence it receives.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class CharSequenceToStringFunc2 implements Func1 {
    private static final CharSequenceToStringFunc2 INSTANCE = new CharSequenceToStringFunc2();

    private CharSequenceToStringFunc2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // A null item throws NullPointerException on toString, and any other type fails the cast.
        return ((CharSequence) value).toString();
    }
}
