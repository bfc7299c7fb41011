/*
 * RxJava callback bound to one WithDrawDetailsFragment2 and an int index, both fixed at creation.
 * Each emitted value is cast to WithDrawHistoryListModel and passed with them to handleHistory.
 */
package com.user.view.fragment;

import com.user.model.network.WithDrawHistoryListModel;
import rx.functions.Action1;

final class WithDrawHistoryHandler implements Action1 {

    private final WithDrawDetailsFragment2 fragment;
    /**
     * The index given to handleHistory is always the one set in create, never a value read when
     * the response arrives.
     */
    private final int index;

    private WithDrawHistoryHandler(WithDrawDetailsFragment2 fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public static Action1 create(WithDrawDetailsFragment2 fragment, int index) {
        return new WithDrawHistoryHandler(fragment, index);
    }

    @Override
    public void call(Object model) {
        WithDrawDetailsFragment2.handleHistory(fragment, index, (WithDrawHistoryListModel)model);
    }
}
