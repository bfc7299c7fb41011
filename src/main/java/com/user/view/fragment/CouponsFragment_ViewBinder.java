/*
 * ButterKnife view binder that creates a CouponsFragment_ViewBinding for the given fragment,
 * finder and source, and returns it as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsFragment_ViewBinder implements ViewBinder<CouponsFragment> {
  @Override
  public Unbinder bind(Finder finder, CouponsFragment target, Object source) {
    return new CouponsFragment_ViewBinding<>(target, finder, source);
  }
}
