/*
 * Implements e_2.a by storing each argument, cast to k, into the bound presenter's
 * mapMoveSubscriber field, overwriting whatever that field held before.
 */
package com.user.courier;

import rx.e_2;
import rx.k;

final class SubscriptionAssigner implements e_2.a {

    private final HomePresenter presenter;

    private SubscriptionAssigner(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static e_2.a create(HomePresenter presenter) {
        return new SubscriptionAssigner(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.mapMoveSubscriber = (k) it;
    }
}
