/*
 * Shared, stateless RxJava mapping step that casts each value to CharSequence and emits whatever
 * WithDrawFragment2.validate returns for it.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class WithDrawTextValidator implements Func1 {

    private static final WithDrawTextValidator INSTANCE = new WithDrawTextValidator();

    private WithDrawTextValidator() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object text) {
        return WithDrawFragment2.validate((CharSequence)text);
    }
}
