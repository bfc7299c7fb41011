/*
 * Action1 that forwards each item, cast to Throwable, to handleCouponError on the presenter
 * captured by create; each presenter gets its own instance.
 */
package com.user.courier;

import rx.functions.Action1;

final class CouponErrorAction implements Action1 {

    private final HomePresenter presenter;

    private CouponErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new CouponErrorAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.handleCouponError((Throwable) it);
    }
}
