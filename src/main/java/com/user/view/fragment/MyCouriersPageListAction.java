/*
 * Handles one page result: the position fixed at creation travels with each MyCourierListModel
 * into MyCouriersFragment2.access$3000.
 */
package com.user.view.fragment;

import com.user.model.network.MyCourierListModel;

final class MyCouriersPageListAction implements rx.b.b {
  private final MyCouriersFragment2 fragment;

  /**
   * This is captured once, so each position needs its own action; reusing the action for another
   * page still reports the old position.
   */
  private final int position;

  private MyCouriersPageListAction(MyCouriersFragment2 fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static rx.b.b create(MyCouriersFragment2 fragment, int position) {
    return new MyCouriersPageListAction(fragment, position);
  }

  @Override
  public void call(Object arg) {
    MyCouriersFragment2.access$3000(fragment, position, (MyCourierListModel) arg);
  }
}
