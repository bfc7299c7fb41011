/*
 * Creates BankCardFragment's ButterKnife binding by constructing BankCardFragment_ViewBinding from
 * the target, finder and source.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardFragment_ViewBinder implements ViewBinder<BankCardFragment> {
  @Override
  public Unbinder bind(Finder finder, BankCardFragment target, Object source) {
    return new BankCardFragment_ViewBinding<>(target, finder, source);
  }
}
