/*
 * Rx callback bound to a QueryHistoryFragment2 that hands each emitted Integer to the static
 * setFirstPage.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class QueryHistoryIntegerAction implements Action1 {
    private final QueryHistoryFragment2 fragment;

    private QueryHistoryIntegerAction(QueryHistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QueryHistoryFragment2 fragment) {
        return new QueryHistoryIntegerAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The fragment from create is the one updated, and values that are not Integers throw
        // ClassCastException.
        QueryHistoryFragment2.setFirstPage(this.fragment, (Integer) value);
    }
}
