/*
 * Forwards each nearby-courier DatasBean entry, rather than a whole NearbyCouriersModel, to
 * HomePresenter.addCourierMarker with the presenter fixed at creation.
 */
package com.user.courier;

import com.user.model.network.NearbyCouriersModel;

final class NearbyCourierForwarder implements rx.functions.Action1 {
  private final HomePresenter presenter;

  private NearbyCourierForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HomePresenter presenter) {
    return new NearbyCourierForwarder(presenter);
  }

  @Override
  public void call(Object o) {
    // The stream must emit NearbyCouriersModel.DatasBean elements, or this cast throws.
    HomePresenter.addCourierMarker(presenter, (NearbyCouriersModel.DatasBean) o);
  }
}
