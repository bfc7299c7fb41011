/*
 * Delivers each MyCouriersHomeCheck event from the subscribed stream to
 * HomePresenter.handleMyCouriersHome along with the presenter captured at creation.
 */
package com.user.courier;

import com.user.bus.MyCouriersHomeCheck;

final class MyCouriersHomeForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private MyCouriersHomeForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new MyCouriersHomeForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // Any other item type throws ClassCastException at this cast.
    HomePresenter.handleMyCouriersHome(presenter, (MyCouriersHomeCheck) o);
  }
}
