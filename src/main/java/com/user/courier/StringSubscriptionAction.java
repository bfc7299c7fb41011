/*
 * Implements e_2.a by fixing a presenter and a keyword at creation; each call casts its argument
 * to k and passes the stored keyword and that k to presenter.subscribeKeyword, so one instance
 * serves exactly one keyword.
 */
package com.user.courier;

import rx.e_2;
import rx.k;

final class StringSubscriptionAction implements e_2.a {

    private final HomePresenter presenter;

    private final String keyword;

    private StringSubscriptionAction(HomePresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    public static e_2.a create(HomePresenter presenter, String keyword) {
        return new StringSubscriptionAction(presenter, keyword);
    }

    @Override
    public void call(Object it) {
        presenter.subscribeKeyword(keyword, (k) it);
    }
}
