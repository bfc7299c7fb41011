/*
 * ButterKnife binding entry for MyCouriersAdapter's ViewHolder: bind returns a new
 * MyCouriersHolderUnbinder built from the target, finder and source.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouriersAdapter$ViewHolder_ViewBinder implements ViewBinder<MyCouriersAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCouriersAdapter.ViewHolder target, Object source) {
    return new MyCouriersHolderUnbinder<>(target, finder, source);
  }
}
