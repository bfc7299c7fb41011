/*
 * Creates the WalletBalanceFragment_ViewBinding that fills this fragment's bound views and click
 * handler. The returned Unbinder is released in onDestroyView.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletBalanceFragment_ViewBinder implements ViewBinder<WalletBalanceFragment> {
  @Override
  public Unbinder bind(Finder finder, WalletBalanceFragment target, Object source) {
    return new WalletBalanceFragment_ViewBinding<>(target, finder, source);
  }
}
