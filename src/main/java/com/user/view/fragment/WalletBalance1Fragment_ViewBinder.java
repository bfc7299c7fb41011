/*
 * Creates the WalletBalance1Fragment_ViewBinding that fills the fragment's bound views and click
 * handler. The Unbinder returned here is the one the fragment calls in onDestroyView.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletBalance1Fragment_ViewBinder implements ViewBinder<WalletBalance1Fragment> {
  @Override
  public Unbinder bind(Finder finder, WalletBalance1Fragment target, Object source) {
    return new WalletBalance1Fragment_ViewBinding<>(target, finder, source);
  }
}
