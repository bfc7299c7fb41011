/*
 * Stateless singleton Rx error callback that forwards each Throwable to the static
 * QueryHistoryFragment2.showListError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class QueryHistoryErrorAction2 implements Action1 {
    private static final QueryHistoryErrorAction2 INSTANCE = new QueryHistoryErrorAction2();

    private QueryHistoryErrorAction2() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // No fragment is held, so one instance serves every subscription.
        QueryHistoryFragment2.showListError((Throwable) value);
    }
}
