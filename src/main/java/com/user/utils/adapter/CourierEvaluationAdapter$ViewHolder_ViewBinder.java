/*
 * Butter Knife view binder for CourierEvaluationAdapter.ViewHolder: bind passes the holder, finder
 * and source to CourierEvaluationViewHolderUnbinder and returns that unbinder.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourierEvaluationAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CourierEvaluationAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CourierEvaluationAdapter.ViewHolder target, Object source) {
    return new CourierEvaluationViewHolderUnbinder<>(target, finder, source);
  }
}
