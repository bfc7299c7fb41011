/*
 * Stateless Action1 shared through getInstance that casts each item to SingleResultModel and
 * passes it to the static HomePresenter.handleSingleResult; other types throw ClassCastException.
 */
package com.user.courier;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class SingleResultAction implements Action1 {

    private final static SingleResultAction instance = new SingleResultAction();

    private SingleResultAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleSingleResult((SingleResultModel) it);
    }
}
