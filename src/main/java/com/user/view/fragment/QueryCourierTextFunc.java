/*
 * Shared stateless Rx mapping step that runs each CharSequence through
 * QueryCourierFragment2.filterQueryText.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class QueryCourierTextFunc implements Func1 {
    private static final QueryCourierTextFunc INSTANCE = new QueryCourierTextFunc();

    private QueryCourierTextFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // It needs no fragment, so one singleton instance is reused for every stream.
        return QueryCourierFragment2.filterQueryText((CharSequence) value);
    }
}
