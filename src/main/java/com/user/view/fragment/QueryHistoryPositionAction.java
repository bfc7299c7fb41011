/*
 * Rx callback created for one list position; it passes a loaded LogisticsHistoryListModel,
 * together with that position and its fragment, to the static handlePage.
 */
package com.user.view.fragment;

import com.user.model.network.LogisticsHistoryListModel;

import rx.functions.Action1;

final class QueryHistoryPositionAction implements Action1 {
    private final QueryHistoryFragment2 fragment;
    /**
     * Fixed at creation, so each position needs its own action instance.
     */
    private final int position;

    private QueryHistoryPositionAction(QueryHistoryFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static Action1 create(QueryHistoryFragment2 fragment, int position) {
        return new QueryHistoryPositionAction(fragment, position);
    }

    @Override
    public void call(Object value) {
        // An emission of another type throws ClassCastException before handlePage runs.
        QueryHistoryFragment2.handlePage(this.fragment, this.position, (LogisticsHistoryListModel) value);
    }
}
