/*
 * Shared stateless Rx mapping step that passes each String to QueryCourierFragment2.queryNameOf
 * and emits the result.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class QueryCourierNameFunc implements Func1 {
    private static final QueryCourierNameFunc INSTANCE = new QueryCourierNameFunc();

    private QueryCourierNameFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Input must already be a String, because a CharSequence that is not a String fails this
        // cast.
        return QueryCourierFragment2.queryNameOf((String) value);
    }
}
