/*
 * Butter Knife view binder for CouponsAdapter.InvalidViewHolder: bind passes the holder, finder
 * and source to CouponViewHolderUnbinder and returns it.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsAdapter$InvalidViewHolder_ViewBinder
    implements ViewBinder<CouponsAdapter.InvalidViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponsAdapter.InvalidViewHolder target, Object source) {
    return new CouponViewHolderUnbinder<>(target, finder, source);
  }
}
