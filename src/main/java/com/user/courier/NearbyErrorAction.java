/*
 * Stateless Action1 shared via getInstance; each item is cast to Throwable and passed to the
 * static HomePresenter.handleNearbyError.
 */
package com.user.courier;

import rx.functions.Action1;

final class NearbyErrorAction implements Action1 {

    private final static NearbyErrorAction instance = new NearbyErrorAction();

    private NearbyErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object it) {
        HomePresenter.handleNearbyError((Throwable) it);
    }
}
