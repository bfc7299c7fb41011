/*
 * Butter Knife view binder for CourierDetailsLogisticsAdapter.ViewHolder: bind passes the holder,
 * finder and source to CourierDetailsViewHolderUnbinder and returns it as the Unbinder.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourierDetailsLogisticsAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CourierDetailsLogisticsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CourierDetailsLogisticsAdapter.ViewHolder target,
      Object source) {
    return new CourierDetailsViewHolderUnbinder<>(target, finder, source);
  }
}
