/*
 * Butter Knife view binder for CouponsAdapter.ValidViewHolder: bind passes the holder, finder and
 * source to ValidCouponViewHolderUnbinder and returns that unbinder.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsAdapter$ValidViewHolder_ViewBinder
    implements ViewBinder<CouponsAdapter.ValidViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponsAdapter.ValidViewHolder target, Object source) {
    return new ValidCouponViewHolderUnbinder<>(target, finder, source);
  }
}
