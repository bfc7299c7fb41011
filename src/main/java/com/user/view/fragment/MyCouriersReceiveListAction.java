/*
 * Forwards each MyCourierListModel to access$3200 on the held MyCouriersReceiveFragment. The
 * argument must be that model type or null, or the cast throws ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.MyCourierListModel;

final class MyCouriersReceiveListAction implements rx.b.b {
  private final MyCouriersReceiveFragment fragment;

  private MyCouriersReceiveListAction(MyCouriersReceiveFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyCouriersReceiveFragment fragment) {
    return new MyCouriersReceiveListAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyCouriersReceiveFragment.access$3200(fragment, (MyCourierListModel) arg);
  }
}
