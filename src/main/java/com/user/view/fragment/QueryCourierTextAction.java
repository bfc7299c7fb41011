/*
 * Rx callback bound to one QueryCourierFragment2 that passes each emitted CharSequence to the
 * static onQueryText.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class QueryCourierTextAction implements Action1 {
    private final QueryCourierFragment2 fragment;

    private QueryCourierTextAction(QueryCourierFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QueryCourierFragment2 fragment) {
        return new QueryCourierTextAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The fragment captured at creation is the one updated; a value of another type throws
        // ClassCastException.
        QueryCourierFragment2.onQueryText(this.fragment, (CharSequence) value);
    }
}
