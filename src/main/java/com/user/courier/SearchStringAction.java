/*
 * Action1 that casts each item to String and passes it to the bound presenter's search; create
 * makes a new instance for each presenter.
 */
package com.user.courier;

import rx.functions.Action1;

final class SearchStringAction implements Action1 {

    private final HomePresenter presenter;

    private SearchStringAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new SearchStringAction(presenter);
    }

    @Override
    public void call(Object it) {
        presenter.search((String) it);
    }
}
