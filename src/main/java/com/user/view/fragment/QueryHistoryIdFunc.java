/*
 * Rx mapping function bound to one QueryHistoryFragment2 that turns each Integer into the value of
 * the static historyIdOf.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class QueryHistoryIdFunc implements Func1 {
    private final QueryHistoryFragment2 fragment;

    private QueryHistoryIdFunc(QueryHistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(QueryHistoryFragment2 fragment) {
        return new QueryHistoryIdFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // The captured fragment is passed along, and a value that is not an Integer throws
        // ClassCastException.
        return QueryHistoryFragment2.historyIdOf(this.fragment, (Integer) value);
    }
}
