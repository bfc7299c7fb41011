/*
 * Pairs the position fixed at creation with each MyCourierListModel and passes both, with the held
 * fragment, to MyCouriersReceiveFragment.access$3000.
 */
package com.user.view.fragment;

import com.user.model.network.MyCourierListModel;

final class MyCouriersReceivePageAction implements rx.b.b {
  private final MyCouriersReceiveFragment fragment;

  /**
   * Never changes after construction, so a different position needs a new action from create.
   */
  private final int position;

  private MyCouriersReceivePageAction(MyCouriersReceiveFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static rx.b.b create(MyCouriersReceiveFragment fragment, int position) {
    return new MyCouriersReceivePageAction(fragment, position);
  }

  @Override
  public void call(Object arg) {
    MyCouriersReceiveFragment.access$3000(fragment, position, (MyCourierListModel) arg);
  }
}
