/*
 * Shared, stateless RxJava mapping step that turns each emitted CharSequence into a String via
 * toString, so later steps get an immutable String instead of the source text object.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class CharSequenceToStringMapper implements Func1 {

    private static final CharSequenceToStringMapper INSTANCE = new CharSequenceToStringMapper();

    private CharSequenceToStringMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object text) {
        return ((CharSequence)text).toString();
    }
}
