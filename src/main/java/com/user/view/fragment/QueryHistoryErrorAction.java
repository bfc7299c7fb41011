package com.user.view.fragment;

import rx.functions.Action1;

/**
 * Binds the fragment because onHistoryLoadFailed is its instance method. By contrast,
 * QueryHistoryErrorAction2 calls the static showListError.
 */
final class QueryHistoryErrorAction implements Action1 {
    private final QueryHistoryFragment2 fragment;

    private QueryHistoryErrorAction(QueryHistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QueryHistoryFragment2 fragment) {
        return new QueryHistoryErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        this.fragment.onHistoryLoadFailed((Throwable) value);
    }
}
