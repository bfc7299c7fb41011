package com.user.view.fragment;

import com.user.model.network.PromoteListModel;

import rx.functions.Action1;

/**
 * Hands each PromoteListModel to onPromotesLoaded of the bound fragment; other types throw
 * ClassCastException.
 */
final class PromoteListAction implements Action1 {
    private final PromoteFragment2 fragment;

    private PromoteListAction(PromoteFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PromoteFragment2 fragment) {
        return new PromoteListAction(fragment);
    }

    @Override
    public void call(Object value) {
        this.fragment.onPromotesLoaded((PromoteListModel) value);
    }
}
