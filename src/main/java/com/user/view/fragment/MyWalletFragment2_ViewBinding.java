/*
 * Connects a wallet fragment's layout to its fields: the constructor looks up a balance text view
 * and four clickable views (withdraw, coupons, VIP, rules), stores them on the target and sends
 * every click to the target's single onClick(View), which has to tell them apart by the clicked
 * view. The binder keeps its own references to the four clickable views so that unbind() can
 * remove their listeners later. unbind() must be called once, after the constructor; a second call
 * throws IllegalStateException because the target reference is already null.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class MyWalletFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value marks the bindings as already cleared.
   */
  private MyWalletFragment2 target;

  /**
   * Held only so unbind() can remove this view's click listener; the three view fields below
   * follow the same pattern.
   */
  private View balanceWithdrawView;

  private View balanceCouponsView;

  private View balanceVipView;

  private View balanceRulesView;

  public MyWalletFragment2_ViewBinding(final MyWalletFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the string names the field in that error.
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balanceMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, so the message names both bindings that
    // depend on this view.
    view = Utils.findRequiredView(source, R.id.balance_withdraw, "field 'balanceWithdraw' and method 'onClick'");
    target.balanceWithdraw = Utils.castView(view, R.id.balance_withdraw, "field 'balanceWithdraw'", Button.class);
    balanceWithdrawView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on the
    // main thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_coupons, "field 'balanceCoupons' and method 'onClick'");
    target.balanceCoupons = Utils.castView(view, R.id.balance_coupons, "field 'balanceCoupons'", Button.class);
    balanceCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_vip, "field 'balanceVip' and method 'onClick'");
    // Cast to TextView, unlike the two Buttons above, yet it shares the same click handler.
    target.balanceVip = Utils.castView(view, R.id.balance_vip, "field 'balanceVip'", TextView.class);
    balanceVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_rules, "field 'balanceRules' and method 'onClick'");
    target.balanceRules = Utils.castView(view, R.id.balance_rules, "field 'balanceRules'", TextView.class);
    balanceRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind() call hits the guard above.
    this.target = null;

    target.balanceMoney = null;
    target.balanceWithdraw = null;
    target.balanceCoupons = null;
    target.balanceVip = null;
    target.balanceRules = null;

    // Removing the listeners stops the views from holding the fragment through the target captured
    // by each anonymous listener.
    balanceWithdrawView.setOnClickListener(null);
    balanceWithdrawView = null;
    balanceCouponsView.setOnClickListener(null);
    balanceCouponsView = null;
    balanceVipView.setOnClickListener(null);
    balanceVipView = null;
    balanceRulesView.setOnClickListener(null);
    balanceRulesView = null;
  }
}
