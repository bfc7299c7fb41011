/*
 * Binds one PayInfoBean to a click. On each click it passes the held PayOrderCostFragment2, that
 * PayInfoBean and the clicked view to access$3200.
 */
package com.user.view.fragment;

import android.view.View;

import com.user.model.network.OrderDetailsModel;

final class PayOrderCostClickListener implements View.OnClickListener {
  private final PayOrderCostFragment2 fragment;

  /**
   * This is captured at creation and never refreshed, so every click reports the pay info given to
   * create; changing it needs a new listener.
   */
  private final OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo;

  private PayOrderCostClickListener(PayOrderCostFragment2 fragment,
      OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo) {
    this.fragment = fragment;
    this.payInfo = payInfo;
  }

  public static View.OnClickListener create(PayOrderCostFragment2 fragment,
      OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo) {
    return new PayOrderCostClickListener(fragment, payInfo);
  }

  @Override
  public void onClick(View view) {
    PayOrderCostFragment2.access$3200(fragment, payInfo, view);
  }
}
