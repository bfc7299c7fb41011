/*
 * Passes each MyCourierListModel to access$3200 on the MyCouriersFragment2 given to create. The
 * listener keeps that fragment reference for its whole life.
 */
package com.user.view.fragment;

import com.user.model.network.MyCourierListModel;

final class MyCouriersListAction implements rx.b.b {
  private final MyCouriersFragment2 fragment;

  private MyCouriersListAction(MyCouriersFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyCouriersFragment2 fragment) {
    return new MyCouriersListAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyCouriersFragment2.access$3200(fragment, (MyCourierListModel) arg);
  }
}
