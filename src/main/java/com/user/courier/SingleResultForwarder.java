/*
 * Routes each SingleResultModel emitted to this Action1 into HomePresenter.handleSingleResult
 * along with the presenter fixed at creation.
 */
package com.user.courier;

import com.user.model.network.SingleResultModel;

final class SingleResultForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private SingleResultForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new SingleResultForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type fails this cast with ClassCastException.
    HomePresenter.handleSingleResult(presenter, (SingleResultModel) o);
  }
}
