/*
 * Forwards each OrderDetailsModel.OrderInfoBean.PayInfoBean to access$3000 on the
 * PayOrderCostFragment2 held since creation. Any other non-null argument throws ClassCastException
 * at the cast.
 */
package com.user.view.fragment;

import com.user.model.network.OrderDetailsModel;

final class PayOrderCostAction implements rx.b.b {
  private final PayOrderCostFragment2 fragment;

  private PayOrderCostAction(PayOrderCostFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PayOrderCostFragment2 fragment) {
    return new PayOrderCostAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PayOrderCostFragment2.access$3000(fragment, (OrderDetailsModel.OrderInfoBean.PayInfoBean) arg);
  }
}
