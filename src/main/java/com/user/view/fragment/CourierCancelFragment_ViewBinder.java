/*
 * ButterKnife view binder that creates a CourierCancelFragment_ViewBinding for the given fragment,
 * finder and source, and returns it as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourierCancelFragment_ViewBinder implements ViewBinder<CourierCancelFragment> {
  @Override
  public Unbinder bind(Finder finder, CourierCancelFragment target, Object source) {
    return new CourierCancelFragment_ViewBinding<>(target, finder, source);
  }
}
