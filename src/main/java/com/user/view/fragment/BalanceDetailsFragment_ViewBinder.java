/*
 * Creates BalanceDetailsFragment's ButterKnife binding by constructing
 * BalanceDetailsFragment_ViewBinding from the target, finder and source.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceDetailsFragment_ViewBinder implements ViewBinder<BalanceDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, BalanceDetailsFragment target, Object source) {
    return new BalanceDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
