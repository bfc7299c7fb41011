/*
 * Binds views from a layout to fields of a WithDrawFragment2 and routes clicks on three of them to
 * its onClick, then undoes all of it in unbind. The constructor looks up each view by resource id
 * in source and casts it to the field's widget type. ButterKnife's Utils throws
 * IllegalStateException, using the given description, when a required view is missing or has the
 * wrong type. unbind must run at most once; a second call fails.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;

public class WithDrawFragment2_ViewBinding implements Unbinder {
  private WithDrawFragment2 target;

  /**
   * Only the three clickable views are kept, so unbind can remove their listeners; the other bound
   * views need no extra reference.
   */
  private View bankCardRView;

  private View withdrawRulesView;

  private View withdrawView;

  public WithDrawFragment2_ViewBinding(final WithDrawFragment2 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if this id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.bank_card_r, "field 'bankCardR' and method 'onClick'");
    target.bankCardR = Utils.castView(view, R.id.bank_card_r, "field 'bankCardR'", RelativeLayout.class);
    bankCardRView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap runs onClick once; all three views call the same onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", TextView.class);
    target.withdrawTitle = Utils.findRequiredViewAsType(source, R.id.withdraw_title, "field 'withdrawTitle'", TextView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_rules, "field 'withdrawRules' and method 'onClick'");
    target.withdrawRules = Utils.castView(view, R.id.withdraw_rules, "field 'withdrawRules'", IconTextView.class);
    withdrawRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.withdrawError = Utils.findRequiredViewAsType(source, R.id.withdraw_error, "field 'withdrawError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onClick'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawFragment2 target = this.target;
    // target is cleared next, so any second unbind stops here instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardR = null;
    target.bankName = null;
    target.bankCard = null;
    target.withdrawTitle = null;
    target.withdrawMoney = null;
    target.withdrawRules = null;
    target.withdrawError = null;
    target.withdraw = null;

    // Removing the listeners stops the views from keeping the anonymous classes, which hold the
    // fragment.
    bankCardRView.setOnClickListener(null);
    bankCardRView = null;
    withdrawRulesView.setOnClickListener(null);
    withdrawRulesView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
