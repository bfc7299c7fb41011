/*
 * Binds BankCardFragment2's bankIcon and bankText fields to views in the given root view. Clicks
 * on bankIcon go to target.onClick through a debouncing listener. The constructor runs once per
 * root view. unbind then clears both fields and the listener, and a second unbind throws because
 * target is already null.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class BankCardFragment2_ViewBinding implements Unbinder {
  private BankCardFragment2 target;

  /**
   * Holds the clicked view apart from the target's fields, so unbind can still detach its listener
   * after those fields are nulled.
   */
  private View bankIconView;

  public BankCardFragment2_ViewBinding(final BankCardFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bank_icon, "field 'bankIcon' and method 'onClick'");
    target.bankIcon = Utils.castView(view, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
    bankIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bankText'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankIcon = null;
    target.bankText = null;

    bankIconView.setOnClickListener(null);
    bankIconView = null;
  }
}
