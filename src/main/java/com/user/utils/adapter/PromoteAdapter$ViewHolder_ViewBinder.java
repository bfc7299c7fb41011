/*
 * ButterKnife binding entry for PromoteAdapter's ViewHolder: bind returns a new
 * PromoteHolderUnbinder built from the target holder, finder and source.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromoteAdapter$ViewHolder_ViewBinder implements ViewBinder<PromoteAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PromoteAdapter.ViewHolder target, Object source) {
    return new PromoteHolderUnbinder<>(target, finder, source);
  }
}
