/*
 * Looks up the cost fragment's six fee text views in a given root view and stores them in its
 * fields, and unbind() nulls them again. It sets no listeners, because the fragment attaches the
 * coupon click handler in code. Calling unbind() twice throws IllegalStateException.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class PayOrderCostFragment2_ViewBinding implements Unbinder {
  private PayOrderCostFragment2 target;

  public PayOrderCostFragment2_ViewBinding(PayOrderCostFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, so a layout that lacks one of
    // these ids fails at bind time rather than on first use.
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.firstHeavyCost = Utils.findRequiredViewAsType(source, R.id.first_heavy_cost, "field 'firstHeavyCost'", TextView.class);
    target.secondHeavyCost = Utils.findRequiredViewAsType(source, R.id.second_heavy_cost, "field 'secondHeavyCost'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tipCost = Utils.findRequiredViewAsType(source, R.id.tip_cost, "field 'tipCost'", TextView.class);
    target.couponCost = Utils.findRequiredViewAsType(source, R.id.coupon_cost, "field 'couponCost'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderCostFragment2 target = this.target;
    // A null target means unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cost = null;
    target.firstHeavyCost = null;
    target.secondHeavyCost = null;
    target.tip = null;
    target.tipCost = null;
    target.couponCost = null;
  }
}
