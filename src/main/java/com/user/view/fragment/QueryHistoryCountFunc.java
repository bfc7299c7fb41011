/*
 * Rx mapping function bound to a QueryHistoryFragment2 that maps each Integer through the static
 * historyCountOf.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class QueryHistoryCountFunc implements Func1 {
    private final QueryHistoryFragment2 fragment;

    private QueryHistoryCountFunc(QueryHistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(QueryHistoryFragment2 fragment) {
        return new QueryHistoryCountFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // historyCountOf takes the fragment as its first argument, which is why it is captured;
        // non-Integer values throw ClassCastException.
        return QueryHistoryFragment2.historyCountOf(this.fragment, (Integer) value);
    }
}
