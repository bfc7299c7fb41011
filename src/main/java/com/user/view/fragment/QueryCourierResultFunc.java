/*
 * Rx mapping function bound to one QueryCourierFragment2 that turns each trigger into the result
 * of the static queryExpress.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class QueryCourierResultFunc implements Func1 {
    private final QueryCourierFragment2 fragment;

    private QueryCourierResultFunc(QueryCourierFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(QueryCourierFragment2 fragment) {
        return new QueryCourierResultFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // Only null passes the Void cast, so this maps a bare signal to the value queryExpress
        // returns for the bound fragment.
        return QueryCourierFragment2.queryExpress(this.fragment, (Void) value);
    }
}
