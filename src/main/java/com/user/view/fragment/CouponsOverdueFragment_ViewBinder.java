/*
 * ButterKnife view binder that builds a CouponsOverdueFragment_ViewBinding for the target
 * fragment, finder and source, and returns it as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsOverdueFragment_ViewBinder implements ViewBinder<CouponsOverdueFragment> {
  @Override
  public Unbinder bind(Finder finder, CouponsOverdueFragment target, Object source) {
    return new CouponsOverdueFragment_ViewBinding<>(target, finder, source);
  }
}
