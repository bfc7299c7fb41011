/*
 * Butter Knife view binder that binds an AddBankCardFragment by returning a new
 * AddBankCardFragmentUnbinder built from the given target, finder and source.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBankCardFragment_ViewBinder implements ViewBinder<AddBankCardFragment> {
  @Override
  public Unbinder bind(Finder finder, AddBankCardFragment target, Object source) {
    return new AddBankCardFragmentUnbinder<>(target, finder, source);
  }
}
