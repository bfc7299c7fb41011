/*
 * Bridges an RxJava Action1 to HomePresenter. Each emitted complaint result is passed on together
 * with the presenter captured when create was called.
 */
package com.user.courier;

import com.user.model.network.ComplaintResultModel;

final class ComplaintResultForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private ComplaintResultForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new ComplaintResultForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any item that is not a ComplaintResultModel fails this cast with ClassCastException, while a
    // null item reaches the handler as null.
    HomePresenter.handleComplaintResult(presenter, (ComplaintResultModel) o);
  }
}
